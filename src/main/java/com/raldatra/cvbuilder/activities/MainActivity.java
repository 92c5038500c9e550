/*
 * Home screen that lists saved resumes as DocumentItems read from the database, each one carrying
 * the JSON of its sections loaded by tempId. Card actions reach the adapter listener as action
 * ids: 105 edits, 104 opens a delete sheet, 103 duplicates and 106 opens the template picker. The
 * FAB starts a new resume in ResumeProfileActivity. Child screens return under request 202, and
 * only a true "Ischange" flag reloads the list. resumeEntries is shared by the adapter and every
 * handler: deletes and duplicates change it in place and then notify the adapter, while a reload
 * replaces it and builds a new adapter through refreshList.
 */
package com.raldatra.cvbuilder.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.galrelia.HomeSectionAdapter;

import base.BaseActivity;

import app.binding.FabRecyclerBaseBinding;

import app.util.OnItemActionListener;

import utils.FileUtils;

import utils.PrefsHelper;

import log.ActivityLogEntry;

import u3.DocumentItem;

import models.PersonalDetail;

import app.template.TemplateSection;

import helper.ActivityHelper;

public class MainActivity extends BaseActivity {

    FabRecyclerBaseBinding binding;
    AppDataBase database;
    /**
     * Scratch list used only while duplicating a resume.
     */
    List<TemplateSection> resumeDetails = new ArrayList<>();
    /**
     * The list the adapter is built around. Handlers index it with the adapter position, so it
     * must stay in step with what is shown.
     */
    List<DocumentItem> resumeEntries = new ArrayList<>();
    LinearLayout savedResumeView;

    @Override
    public void onPrepare() {

    }

    @Override
    public void loadSavedItems() {
        // Document rows come without their JSON, so each entry gets it in a second query keyed by
        // its tempId.
        resumeEntries = database.getTemplateDao().getTemplates();

        for (int i = 0; i < resumeEntries.size(); i++) {
            String json = database.getTemplateDao().getJsonData(resumeEntries.get(i).getTempId());
            resumeEntries.get(i).setJsonData(json);
        }
    }

    @Override
    public void onAfterBind() {
        // Logs "First Install" only while the stored flag is false, then sets the flag true so the
        // log is written once.
        if (!PrefsHelper.isFirstLaunch(this)) {
            AppDataBase.getDatabase(this).getDbVersionDao().insertLog(new ActivityLogEntry(1, "First Install"));

            PrefsHelper.setFirstLaunch(this, true);
        }
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        database = AppDataBase.getDatabase(this);
    }

    @Override
    public void setClickListeners() {
        binding.fabAdd.setOnClickListener(this);
    }

    @Override
    public void setupRecyclerView() {
        // The list is built by refreshList, which onActivityResult also calls after a reload.
        refreshList();
    }

    @Override
    public void setupToolbar() {
        binding.imgIcon.setOnClickListener(this::onShareClicked);
        binding.imgEmpty.setOnClickListener(this::onSavedResumeClicked);
        new ActivityHelper();
    }

    private void onShareClicked(View v) {
        openMenu(v);
    }

    private void onSavedResumeClicked(View v) {
        startActivity(new Intent(this, ResumePdfGeneratedActivity.class));
    }

    public void openMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(context, v);
        popupMenu.getMenuInflater().inflate(R.menu.menunew, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this::onMenuItemSelected);
    }

    private boolean onMenuItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the share item has an action, but every selection is reported as handled.
        if (id == R.id.nav_share) {
            shareApp();
        }
        return true;
    }

    public void showOptionsSheet(int position) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        View sheetView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogfragment, findViewById(R.id.card_main));
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();


        bottomSheetDialog.findViewById(R.id.Create_Btn).setOnClickListener(v -> {
            // The personal detail (type 1) is parsed before the entry is removed, because the
            // photo name is needed after removal.
            PersonalDetail detail = (PersonalDetail) FileUtils.parseItem(resumeEntries.get(position).getJsonData(), 1);
            // Removes the document row and then all of its section rows, and finally the entry at
            // the index the sheet was opened for.
            database.getTemplateSectionDao().deleteDocument(resumeEntries.get(position));
            database.getTemplateDao().deleteByTempId(resumeEntries.get(position).getTempId());
            resumeEntries.remove(position);

            // The photo file stays while a remaining resume (such as a duplicate) still names it; an
            // empty name deletes nothing.
            String image = detail == null ? null : detail.getImagePath();
            for (DocumentItem other : resumeEntries) {
                PersonalDetail otherDetail = (PersonalDetail) FileUtils.parseItem(other.getJsonData(), 1);
                if (otherDetail != null && image != null && image.equals(otherDetail.getImagePath())) image = null;
            }
            if (image != null && !image.isEmpty())
                new File(FileUtils.getImageDirectory(this), image).delete();

            // The adapter reuses resumeEntries, so notifying is enough after the removal. The
            // empty view is then switched just as in refreshList.
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            if (resumeEntries.size() == 0) {
                binding.txtEmpty.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.txtEmpty.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.findViewById(R.id.Btn_cancle).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });


    }

    public void refreshList() {
        // An empty list shows only the empty text, and a non-empty one shows only the recycler.
        if (resumeEntries.size() == 0) {
            binding.txtEmpty.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.txtEmpty.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }

        // A new adapter is created on each call, wrapping whatever list resumeEntries points to at
        // that moment.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(
                new HomeSectionAdapter(context, resumeEntries, new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int actionId) {
                        if (actionId == 105) {
                            // Opens the profile in edit mode for the tapped resume's tempId.
                            Intent intent = new Intent(MainActivity.this, ResumeProfileActivity.class);
                            intent.putExtra("TEMP_ID", resumeEntries.get(position).getTempId());
                            intent.putExtra("isEdit", true);
                            startActivityForResult(intent, 202);
                        } else if (actionId == 104) {
                            showOptionsSheet(position);
                        } else if (actionId == 103) {
                            // Clone the resume together with all of its sections
                            DocumentItem entry = new DocumentItem(FileUtils.getTempId(), System.currentTimeMillis());
                            // The new document row is inserted first with a fresh id and the
                            // current time. Each copied section is then pointed at that id.
                            database.getTemplateSectionDao().insert(entry);
                            resumeDetails = database.getTemplateDao().getSectionsByTempId(resumeEntries.get(position).getTempId());
                            for (int i = 0; i < resumeDetails.size(); i++) {
                                // Each copy gets the new tempId and a fresh section id, so the
                                // source resume's rows are left untouched.
                                resumeDetails.get(i).setTempId(entry.getTempId());
                                resumeDetails.get(i).setSectionId(FileUtils.getTempId());
                                database.getTemplateDao().insert(resumeDetails.get(i));
                                // The copied personal-detail JSON is set on the new entry, so its
                                // card has data without a reload.
                                if (resumeDetails.get(i).getDetailType() == 1)
                                    entry.setJsonData(resumeDetails.get(i).getJsonData());
                            }
                            resumeEntries.add(entry);
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        } else if (actionId == 106) {
                            // Opens the template picker for this resume, flagged as started from
                            // the home screen.
                            Intent intent = new Intent(MainActivity.this, TemplateSelectActivity.class);
                            PersonalDetail detail = (PersonalDetail) FileUtils.parseItem(resumeEntries.get(position).getJsonData(), 1);
                            intent.putExtra("TEMP_ID", resumeEntries.get(position).getTempId());
                            intent.putExtra("Isfrommain", true);
                            startActivityForResult(intent, 202);

                        }
                    }

                    @Override
                    public void onValueChanged(int position, int actionId) {

                    }
                })
        );
    }

    /**
     * Builds a plain-text share with a store link made from this app's package name. Any exception
     * is caught and logged at debug level.
     */
    public void shareApp() {
        try {
            String subject = "Professional Resume Builder - CV Resume templates";

            String rateAppUrl = "https://play.google.com/store/apps/details?id=";
            String link = rateAppUrl + getApplicationContext().getPackageName();

            String body = "Professional Resume Builder - CV Resume templates" + "\n\n" +
                    "- Create a professional resume just in a few minutes and share pdf\n" +
                    "- 100% Free to create and edit resume details for professional CV\n" +
                    "- Add multiple sections and reorder them as per your convenience \n" +
                    "- Professional resume templates for creating the best resume format" + "\n\n" +
                    link;
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, subject);
            share.putExtra(Intent.EXTRA_TEXT, body);
            startActivity(Intent.createChooser(share, "Share via"));
        } catch (Exception e) {
            Log.d("", e.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data or with another request code are ignored. With data, only a true
        // "Ischange" flag reloads the documents and their JSON and rebuilds the list.
        if (data != null && requestCode == 202) {
            if (data.getBooleanExtra("Ischange", false)) {
                resumeEntries = database.getTemplateDao().getTemplates();
                for (int i = 0; i < resumeEntries.size(); i++) {
                    String json = database.getTemplateDao().getJsonData(resumeEntries.get(i).getTempId());
                    resumeEntries.get(i).setJsonData(json);
                }
                refreshList();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Starts the profile screen with no TEMP_ID or isEdit extras, for a new resume.
        if (view.getId() == R.id.fab_add) {
            Intent intent = new Intent(this, ResumeProfileActivity.class);
            startActivityForResult(intent, 202);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This card opens the same screen as the imgEmpty click in setupToolbar.
        savedResumeView = findViewById(R.id.savedresumebnnn);
        savedResumeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //navigate to another screen
                Intent i = new Intent(MainActivity.this, ResumePdfGeneratedActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
