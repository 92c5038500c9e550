/*
 * Lists a resume's optional extra sections, lets the user switch each on or off, delete one, or
 * add a custom one, and reports everything back to its caller in one result. setupRecyclerView
 * hands the moreSections field to the adapter, so loadSavedItems must have replaced it with the
 * moresectoinlist extra beforehand. Switching a section on opens its editor after a short delay:
 * SignatureDrawActivity for detail type 14 with request 205, ResumeOtherListActivity for the rest
 * with 202, while the add button opens CustomSectionAddActivity with 204. Most child results end
 * this screen at once through onBackPressed, which returns code 201 with the toggles, deletions,
 * json and models gathered so far.
 */
package com.raldatra.cvbuilder.activities;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import java.util.ArrayList;

import app.galrelia.MoreSectionsAdapter;

import helper.ActivityHelper;

import base.BaseActivity;

import app.binding.ResumeListBaseBinding;
import app.binding.TwoCardBaseBinding;

import app.util.OnItemActionListener;

import models.SignatureModel;

import app.template.TemplateSection;

public class SectionsMoreActivity extends BaseActivity {

    ResumeListBaseBinding binding;
    /**
     * Sections deleted in this session, returned as arrayListdeleted.
     */
    final ArrayList<TemplateSection> deletedSections = new ArrayList<>();
    /**
     * Detail type of every toggle in order, duplicates included; switching type 5 on and then off
     * adds 5 twice.
     */
    final ArrayList<Integer> typeList = new ArrayList<>();
    /**
     * isJsonSet turns true once a non-signature section is opened; isCustom once the delete sheet
     * opens or a custom section is added.
     */
    boolean isChanged = false, isCustom = false, isEdit = false, isJsonSet = false;
    /**
     * Holds the new checked state (0 or 1) from the last toggle.
     */
    Integer checkedState = -1;

    /**
     * Data handed back by the last child screen; stays empty when no child returned any.
     */
    String json = "";
    AppDataBase database;
    TemplateSection tempModel;
    SignatureModel signatureModel;

    ArrayList<TemplateSection> moreSections = new ArrayList<>();

    @Override
    public void onPrepare() {

    }

    @Override
    public void loadSavedItems() {
        moreSections = getIntent().getParcelableArrayListExtra("moresectoinlist");
    }

    @Override
    public void onAfterBind() {

    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_sections);
        database = AppDataBase.getDatabase(this);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void setClickListeners() {
        binding.btnCreate.setOnClickListener(this);
    }

    @Override
    public void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new MoreSectionsAdapter(context, moreSections, new OnItemActionListener() {
            @Override
            public void onItemAction(int position, int action) {
                if (action == 104) {
                    showDeleteSheet(position);
                }
            }

            @Override
            public void onValueChanged(int position, int value) {
                isChanged = true;
                typeList.add(moreSections.get(position).getDetailType());
                // The value argument is ignored: a state of 1 becomes 0 and any other becomes 1,
                // and that new state is also kept in checkedState.
                int checked = moreSections.get(position).getIsChecked() == 1 ? 0 : 1;
                moreSections.get(position).setIsChecked(checked);
                checkedState = checked;
                // The 200 ms delay runs openItem after the toggle; openItem re-reads the state, so
                // a section switched off opens nothing.
                new Handler().postDelayed(() -> openItem(position), 200);

            }

            private void openItem(int position) {
                if (moreSections.get(position).getIsChecked() != 1) {
                    return;
                }
                Intent in;
                int requestCode;
                // Detail type 14 is the signature section, which is handed over as TEMP_LIST;
                // others go as OtherDetail. The request codes are matched in onActivityResult.
                if (moreSections.get(position).getDetailType() != 14) {
                    isJsonSet = true;
                    in = new Intent(SectionsMoreActivity.this, ResumeOtherListActivity.class);
                    in.putExtra("OtherDetail", moreSections.get(position));
                    in.putExtra("isEdit", isEdit);
                    requestCode = 202;
                } else {
                    in = new Intent(SectionsMoreActivity.this, SignatureDrawActivity.class);
                    in.putExtra("TEMP_LIST", moreSections.get(position));
                    in.putExtra("isEdit", isEdit);
                    requestCode = 205;
                }
                startActivityForResult(in, requestCode);

            }
        }));
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.moresec);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        new ActivityHelper();
    }

    public void openAddSection() {
        Intent i = new Intent(SectionsMoreActivity.this, CustomSectionAddActivity.class);
        // Sends the whole current list so the add screen receives the existing sections.
        i.putExtra("TEMP_LIST", moreSections);
        startActivityForResult(i, 204);
    }

    public void showDeleteSheet(int position) {
        // Set as soon as the sheet opens, even if the user then cancels.
        isCustom = true;
        TwoCardBaseBinding dialog = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialogfragment, null, false);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(dialog.getRoot());
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        bottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bottomSheetDialog.show();
        dialog.btnCreate.setOnClickListener(view -> onDeleteClick(position, bottomSheetDialog, view));
        dialog.btnCancel.setOnClickListener(view -> onDialogCancelClick(bottomSheetDialog, view));
    }

    private void onDeleteClick(int position, BottomSheetDialog dialog, View view) {
        // The model is read before remove(position), which shifts later rows up; position is the
        // one captured when the sheet opened.
        database.getTemplateDao().delete(moreSections.get(position));
        deletedSections.add(moreSections.get(position));
        moreSections.remove(position);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        dialog.dismiss();
    }

    private static void onDialogCancelClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data skips all branches and still finishes the screen, for instance when a child
        // is left with back and sets no result; only data with an unknown request code returns
        // without finishing.
        if (data != null) {
            if (requestCode == 202) {
                json = data.getStringExtra("json");
            } else if (requestCode == 204) {
                isCustom = true;
                tempModel = data.getParcelableExtra("Tempmodel");
                // A custom section brings its own json inside the returned model.
                json = tempModel.getJsonData();
            } else if (requestCode == 205) {
                signatureModel = data.getParcelableExtra("Signature");
                json = signatureModel.getJson();
            } else {
                return;
            }
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // checkedState is -1 when nothing was toggled, and tempModel and signatureModel are null
        // unless the matching child returned them.
        Intent in = getIntent();
        in.putExtra("Ischange", isChanged);
        in.putExtra("TYPE", typeList);
        in.putExtra("checked", checkedState);
        in.putExtra("json", json);
        in.putExtra("isjson", isJsonSet);
        in.putExtra("iscustom", isCustom);
        in.putExtra("Tempmodel", tempModel);
        in.putExtra("arrayListdeleted", deletedSections);
        in.putExtra("signaturemodel", signatureModel);
        setResult(201, in);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Btn_create is the add button; it opens the custom section screen.
        if (v.getId() == R.id.Btn_create) {
            openAddSection();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menuhelp, menu);
        // Uses the help menu with its save entry hidden.
        menu.findItem(R.id.save).setVisible(false);
        return true;
    }
}
