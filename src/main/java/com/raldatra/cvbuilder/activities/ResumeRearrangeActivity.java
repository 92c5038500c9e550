/*
 * Lets the user reorder and rename the sections of one resume. The caller's full section list
 * arrives as the TEMP_LIST extra in initViews, and loadSavedItems filters it into sections and
 * sorts that by originalId, so initViews has to run first or the filter sees the empty default
 * list. The adapter is given sections, this activity as the drag starter and renumberSections as a
 * callback, and an ItemTouchHelper built on DragDropHelper performs the drags. Renames,
 * renumbering and the reset button change the models in sections and, when isEdit is true, also
 * write to the database; back returns result 203 carrying the edited list.
 */
package com.raldatra.cvbuilder.activities;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import java.util.ArrayList;
import java.util.Collections;

import app.galrelia.RearrangeListAdapter;

import helper.ActivityHelper;

import base.BaseActivity;

import app.binding.MainScreenBinding;

import app.util.DragDropHelper;
import app.util.DragStartListener;
import app.util.OnItemActionListener;

import app.template.TemplateSection;

public class ResumeRearrangeActivity extends BaseActivity implements DragStartListener {
    /**
     * Shown, editable sections; passed to the adapter and sent back to the caller as TEMP_LIST on
     * back.
     */
    final ArrayList<TemplateSection> sections = new ArrayList<>();
    RearrangeListAdapter adapter;
    ItemTouchHelper itemTouchHelper;
    MainScreenBinding binding;
    /**
     * isChanged becomes true after any rename, renumber or reset and is reported as Ischange;
     * isEdit, read from the intent, decides whether edits are also written to the database.
     */
    boolean isChanged = false, isEdit = false;
    /**
     * Unfiltered list from the caller; only read by loadSavedItems.
     */
    ArrayList<TemplateSection> tempList = new ArrayList<>();
    AppDataBase database;

    @Override
    public void onPrepare() {

    }

    @Override
    public void loadSavedItems() {
        // Because && binds tighter than ||, the ord and detail type limits apply only to default
        // and checked more sections. For example a default, non-more section with ord 150 and
        // detail type 3 is kept, the same section with ord 250 is dropped, and a custom section
        // with ord 250 is kept.
        for (int i = 0; i < tempList.size(); i++) {
            // Shown sections within the ordered range (signature excluded), plus every custom section
            if (((tempList.get(i).getIsDefault() == 1 && tempList.get(i).getIsMoreSection() == 0) || (tempList.get(i).getIsMoreSection() == 1 && tempList.get(i).getIsChecked() == 1))
                    && tempList.get(i).getOrd() <= 200 && tempList.get(i).getDetailType() != 14
                    || tempList.get(i).getIsCustom() == 1) {
                sections.add(tempList.get(i));
            }
        }
        // Orders the filtered list by originalId ascending so it opens in the saved order.
        Collections.sort(sections, (a, b) -> Integer.compare(a.getOriginalId(), b.getOriginalId()));
    }

    @Override
    public void onAfterBind() {

    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rearrange_sections);
        database = AppDataBase.getDatabase(this);
        // Expects the caller to pass TEMP_LIST; the list replaces the empty default.
        tempList = getIntent().getParcelableArrayListExtra("TEMP_LIST");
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

        // Action 105 from a row opens the rename sheet; other actions and value changes are
        // ignored.
        adapter = new RearrangeListAdapter(sections, this, this::renumberSections, new OnItemActionListener() {
            @Override
            public void onItemAction(int position, int action) {
                if (action == 105) {
                    showEditDialog(position);
                }
            }

            @Override
            public void onValueChanged(int position, int value) {

            }
        });

        // Attaching here lets onStartDrag hand rows to itemTouchHelper, which is null until this
        // runs.
        itemTouchHelper = new ItemTouchHelper(new DragDropHelper(adapter));
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.rearr);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
        new ActivityHelper();
    }

    /**
     * Opens a bottom sheet prefilled with the section's current name; its buttons save through
     * onSaveTitleClick or just dismiss.
     */
    public void showEditDialog(int position) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        View bottomSheetView = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.dialog_fragment_edit, findViewById(R.id.card_main));
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();

        EditText etTitle = bottomSheetDialog.findViewById(R.id.Edit_title);
        etTitle.setText(sections.get(position).getDetailName());

        bottomSheetDialog.findViewById(R.id.Create_Btn).setOnClickListener(v -> onSaveTitleClick(bottomSheetDialog, position, v));
        bottomSheetDialog.findViewById(R.id.Btn_cancle).setOnClickListener(v -> onCancelClick(bottomSheetDialog, v));
    }

    private void onSaveTitleClick(BottomSheetDialog dialog, int position, View view) {
        EditText edText = dialog.findViewById(R.id.Edit_title);
        // Blank or whitespace-only text is refused with a toast and the sheet stays open;
        // otherwise the untrimmed text is stored, so "  Skills " keeps its spaces.
        if (!(edText.getText().toString().trim()).equalsIgnoreCase("")) {
            sections.get(position).setDetailName(((EditText) dialog.findViewById(R.id.Edit_title)).getText().toString());
            isChanged = true;
            if (isEdit) {
                // The row is found by temp id, detail type and section id, and the resume's
                // modified time is bumped next.
                database.getTemplateDao().updateDetailName(((EditText) dialog.findViewById(R.id.Edit_title)).getText().toString(), sections.get(position).getTempId(), sections.get(position).getDetailType(), sections.get(position).getSectionId());
                database.getTemplateSectionDao().updateModifiedTime(System.currentTimeMillis(), sections.get(position).getTempId());
            }
            // Redraws the list so the new name shows.
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            dialog.dismiss();
        } else {
            Toast.makeText(context, "Please Enter Title", Toast.LENGTH_SHORT).show();
        }
    }

    private static void onCancelClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reuses the launching intent, so its TEMP_LIST extra is overwritten with the edited, sorted
     * list; result code 203 is returned whether or not anything changed.
     */
    @Override
    public void onBackPressed() {
        Intent in = getIntent();
        in.putExtra("Ischange", isChanged);
        in.putExtra("TEMP_LIST", sections);
        setResult(203, in);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Copies each section's resetOrd into originalId, saves it when isEdit, then resorts. For
        // resetOrd values 3, 1 and 2 in list order, the second section moves to the top and the
        // first to the bottom.
        if (v.getId() == R.id.Btn_create) {
            isChanged = true;
            for (int i = 0; i < sections.size(); i++) {
                sections.get(i).setOriginalId(sections.get(i).getResetOrd());
                if (isEdit) {
                    database.getTemplateDao().updateOriginalId(sections.get(i).getResetOrd(), sections.get(i).getTempId(), sections.get(i).getDetailType(), sections.get(i).getSectionId());
                    database.getTemplateSectionDao().updateModifiedTime(System.currentTimeMillis(), sections.get(i).getTempId());
                }

            }
            Collections.sort(sections, (a, b) -> Integer.compare(a.getOriginalId(), b.getOriginalId()));
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Numbers sections by current position, 0 to size minus 1; for example after the list reads C,
     * A, B, C gets 0, A 1 and B 2. Each section's new id and its resume's modified time are saved
     * when isEdit.
     */
    private void renumberSections() {
        for (int i = 0; i < sections.size(); i++) {
            sections.get(i).setOriginalId(i);
            if (isEdit) {
                database.getTemplateDao().updateOriginalId(i, sections.get(i).getTempId(), sections.get(i).getDetailType(), sections.get(i).getSectionId());
                database.getTemplateSectionDao().updateModifiedTime(System.currentTimeMillis(), sections.get(i).getTempId());

            }
        }
        isChanged = true;
    }

}
