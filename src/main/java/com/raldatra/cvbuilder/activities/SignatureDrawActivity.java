/*
 * Draws, shows and deletes the signature image of one resume section. initViews takes the section
 * from the TEMP_LIST extra, and setupSignature, run from onAfterBind, parses its json into a
 * SignatureModel, or builds an empty one, and shows either the saved image or the drawing pad.
 * Saving writes the drawing to a new timestamped png, removes the old file unless another resume
 * names it, stores the file name in the model's json and, when isEdit is set, in the database.
 * setupToolbar and the database writes read section, so the TEMP_LIST extra is needed. Back
 * returns result 205 with the model only after a save or delete.
 */
package com.raldatra.cvbuilder.activities;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import java.io.File;

import helper.ActivityHelper;

import base.BaseActivity;

import app.binding.SignatureBinding;

import utils.FileUtils;

import models.SignatureModel;

import app.template.TemplateSection;

import u3.DocumentItem;

public class SignatureDrawActivity extends BaseActivity {

    SignatureBinding binding;
    /**
     * Set by save and delete; decides whether onBackPressed sets a result.
     */
    boolean isChanged = false;
    AppDataBase database;
    Context context;
    /**
     * Null until setupSignature runs; the delete and save handlers read it.
     */
    SignatureModel signatureModel;
    TemplateSection section;

    @Override
    public void onPrepare() {

    }

    @Override
    public void loadSavedItems() {

    }

    @Override
    public void onAfterBind() {
        setupSignature();
    }

    @Override
    public void initViews() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_signature_draw);
        context = this;
        database = AppDataBase.getDatabase(this);

        // Without the extra, section stays null and setupSignature falls back to an empty model.
        if (getIntent() != null && getIntent().hasExtra("TEMP_LIST")) {
            section = getIntent().getParcelableExtra("TEMP_LIST");
        }
    }

    @Override
    public void setClickListeners() {
    }

    @Override
    public void setupRecyclerView() {

    }

    private void onNavigationBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // The title is the section's own name.
        getSupportActionBar().setTitle(section.getDetailName());
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationBackClick(v));
        new ActivityHelper();
    }

    public void showDeleteDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme);
        View bottomSheetView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogfragment, findViewById(R.id.card_main));
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
        bottomSheetDialog.findViewById(R.id.Create_Btn).setOnClickListener(v -> onDeleteConfirm(bottomSheetDialog, v));
        bottomSheetDialog.findViewById(R.id.Btn_cancle).setOnClickListener(v -> onDialogCancelClick(bottomSheetDialog, v));
    }

    /**
     * Does nothing when there is no signature. A file that another resume still names is kept. A
     * failed file delete keeps the old file name, so the database receives the old json again.
     */
    private void onDeleteConfirm(BottomSheetDialog dialog, View view) {
        if (signatureModel.hasSignature()) {
            isChanged = true;
            // Short-circuit order: when another resume names the file the disk delete is skipped,
            // yet this section still drops the name, so a duplicate sharing one png keeps the
            // image on disk while this section's signature is cleared.
            if (isUsedElsewhere(signatureModel.getFileName()) || new File(FileUtils.getStoragePath(context) + signatureModel.getFileName()).delete()) {
                signatureModel.setFileName("");
                signatureModel.setHasSignature(false);
                signatureModel.setJson(FileUtils.toJson(signatureModel));
                onEditClick(view);
            } else {
                Toast.makeText(context, "Not Deleted", Toast.LENGTH_SHORT).show();
            }
            if (getIntent().getBooleanExtra("isEdit", false)) {
                // An empty file name is stored as empty json instead of the model's json.
                database.getTemplateDao().updateJsonData(!signatureModel.getFileName().equalsIgnoreCase("") ? signatureModel.getJson() : "", section.getTempId(), section.getDetailType(), section.getSectionId());
            }
        }
        dialog.dismiss();
    }

    private static void onDialogCancelClick(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * True when the signature section of another resume, such as a duplicate, names this file.
     */
    private boolean isUsedElsewhere(String fileName) {
        // Loads every template and parses each other resume's detail type 14 json; the null check
        // covers templates whose signature json gives no model.
        for (DocumentItem other : database.getTemplateDao().getTemplates()) {
            if (other.getTempId().equals(section.getTempId())) continue;
            SignatureModel model = (SignatureModel) FileUtils.parseItem(database.getTemplateDao().getJsonDataByType(other.getTempId(), 14), 14);
            if (model != null && fileName.equals(model.getFileName()))
                return true;
        }
        return false;
    }

    public String newFileName() {
        // Names the file after the current time in milliseconds, so each save gets a fresh name
        // and the old file can be deleted separately.
        String newName = System.currentTimeMillis() + ".png";
        return newName;
    }

    @Override
    public void onBackPressed() {
        // With no change no result is set, so the caller receives the default cancelled result
        // with null data; SectionsMoreActivity still finishes in that case.
        if (isChanged) {
            Intent in = getIntent();
            in.putExtra("Signature", signatureModel);
            in.putExtra("isChanged", isChanged);
            setResult(205, in);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menudelete, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete entry only opens the confirmation sheet; the item still goes on to super.
        if (item.getItemId() == R.id.menudelete) {
            showDeleteDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    public void setupSignature() {

        AppDataBase.getDatabase(this);
        binding.saveCard.setEnabled(true);

        if (section != null) {
            // Detail type 14 selects the signature parser.
            signatureModel = (SignatureModel) FileUtils.parseItem(section.getJsonData(), 14);
        }

        if (signatureModel == null) {
            signatureModel = new SignatureModel("", "", false);
        }

        // The flag is recomputed here from the file name, so from now on it matches whether a file
        // name is present.
        signatureModel.setHasSignature(!signatureModel.getFileName().isEmpty());

        if (!signatureModel.getFileName().equalsIgnoreCase("")) {
            Glide.with(context).load(FileUtils.getStoragePath(context) + signatureModel.getFileName()).into(binding.signImage);
        }

        // A saved file shows the image with the re-sign button; no file shows the drawing pad.
        if (!signatureModel.getFileName().equalsIgnoreCase("")) {
            binding.imageLayout.setVisibility(View.VISIBLE);
            binding.signView.setVisibility(View.GONE);
        } else {
            binding.imageLayout.setVisibility(View.GONE);
            binding.signView.setVisibility(View.VISIBLE);
        }
        binding.resetButton.setOnClickListener(v -> onClearClick(v));

        binding.saveCard.setOnClickListener(v -> onSaveClick(v));

        binding.btnCancelImage.setOnClickListener(v -> onCloseClick(v));

        binding.btnCancel.setOnClickListener(v -> onCancelClick(v));

        binding.btnReSign.setOnClickListener(v -> onEditClick(v));

    }

    private void onEditClick(View v) {
        binding.imageLayout.setVisibility(View.GONE);
        binding.signView.setVisibility(View.VISIBLE);

    }

    private void onCancelClick(View v) {
        onBackPressed();
    }

    private void onCloseClick(View v) {
        onBackPressed();
    }

    private void onSaveClick(View v) {
        String newFileName = newFileName();
        // The path is the storage path followed directly by the name, the same form used for
        // loading and deleting.
        String newFilePath = FileUtils.getStoragePath(context) + newFileName;

        if (signatureModel.hasSignature() && !isUsedElsewhere(signatureModel.getFileName())) {
            // The old image is removed before the new one is written, so a failed save leaves no
            // image on disk. A file that another resume still names is kept.
            new File(FileUtils.getStoragePath(context) + signatureModel.getFileName()).delete();
        }

        // The model takes the new name before the drawing is written, so its json already points
        // at the new file.
        signatureModel.setFileName(newFileName);
        signatureModel.setHasSignature(true);
        signatureModel.setJson(FileUtils.toJson(signatureModel));
        binding.drawingView.save(newFilePath);
        isChanged = true;
        // isEdit is read from the intent each time instead of kept in a field.
        if (getIntent().getBooleanExtra("isEdit", false)) {

            database.getTemplateDao().updateJsonData(signatureModel.getJson(), section.getTempId(), section.getDetailType(), section.getSectionId());
            database.getTemplateSectionDao().updateModifiedTime(System.currentTimeMillis(), section.getTempId());
        }
        Toast.makeText(getApplicationContext(), "Successfully Saved", Toast.LENGTH_SHORT).show();
        // isChanged is true by now, so the model goes back with result 205.
        onBackPressed();
    }

    private void onClearClick(View v) {
        Log.v("log_tag", "Panel Cleared");
        // Clears the drawing pad and keeps save enabled.
        binding.drawingView.clear();
        binding.saveCard.setEnabled(true);
    }
}
