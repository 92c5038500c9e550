/*
 * Lets the user pick one of the resume designs for the resume named by TEMP_ID. initViews sets the
 * database and tempId, which loadSavedItems then uses to load the preview list and the resume's
 * personal details, so it has to run first. Tapping a design opens ResumePreviewActivity when
 * name, email and phone are all filled, or else MissingInfoActivity, whose result may lead on to
 * ResumeProfileActivity. Results with request 202 reload the personal details, and back always
 * returns result 202 through returnResult.
 */
package com.raldatra.cvbuilder.activities;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import java.util.ArrayList;

import app.galrelia.TempSectionAdapter;

import helper.ActivityHelper;

import base.BaseActivity;

import app.binding.TemplateSelectBinding;

import utils.FileUtils;
import app.util.OnItemActionListener;

import models.PersonalDetail;

public class TemplateSelectActivity extends BaseActivity {

    /**
     * Preview images in grid order; a row's position picks the design, so the two template_12
     * entries at positions 3 and 4 still open resume4 and resume5.
     */
    final ArrayList<Integer> templates = new ArrayList<>();
    AppDataBase database;
    PersonalDetail personalDetail;
    TemplateSelectBinding binding;
    /**
     * Stays empty when the intent carries no TEMP_ID.
     */
    String tempId = "";

    @Override
    public void onPrepare() {

    }

    @Override
    public void loadSavedItems() {
        templates.add(R.drawable.template_1);
        templates.add(R.drawable.template_2);
        templates.add(R.drawable.template_3);
        templates.add(R.drawable.template_12);
        templates.add(R.drawable.template_12);
        templates.add(R.drawable.template_6);
        templates.add(R.drawable.template_7);
        templates.add(R.drawable.template_8);
        templates.add(R.drawable.template_9);
        templates.add(R.drawable.template_10);
        templates.add(R.drawable.template_11);
        // Detail type 1 is the personal detail; the result may be null and is checked on tap.
        personalDetail = (PersonalDetail) FileUtils.parseItem(database.getTemplateDao().getJsonDataByType(tempId, 1), 1);
    }

    @Override
    public void onAfterBind() {
        refreshTemplates();
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_viewcv);
        database = AppDataBase.getDatabase(this);
        if (getIntent().getStringExtra("TEMP_ID") != null) {
            tempId = getIntent().getStringExtra("TEMP_ID");
        }
    }

    @Override
    public void setClickListeners() {
    }

    @Override
    public void setupRecyclerView() {

        // Two previews per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(new TempSectionAdapter(context, templates, new OnItemActionListener() {
            @Override
            public void onItemAction(int position, int action) {

                Intent intent;
                // Null details, or an empty name, email or phone, send the user to fill them in
                // first; equalsIgnoreCase("") only matches an empty string, so a name of one space
                // counts as filled.
                if (personalDetail == null) {
                    intent = new Intent(TemplateSelectActivity.this, MissingInfoActivity.class);
                } else if (personalDetail.getName().equalsIgnoreCase("") || personalDetail.getEmail().equalsIgnoreCase("") || personalDetail.getPhone().equalsIgnoreCase("")) {
                    intent = new Intent(TemplateSelectActivity.this, MissingInfoActivity.class);
                } else {
                    Intent previewIntent = new Intent(TemplateSelectActivity.this, ResumePreviewActivity.class);
                    previewIntent.putExtra("TEMP_ID", tempId);
                    // The design key is one-based: position 0 gives resume1.
                    previewIntent.putExtra("RESUME_NO", "resume" + (position + 1));
                    startActivityForResult(previewIntent, 202);
                    return;
                }
                // Forwards the caller's Isfrommain flag; onActivityResult reads the same key back
                // from the result under request 206.
                intent.putExtra("Isfrommain", getIntent().getBooleanExtra("Isfrommain", false));
                startActivityForResult(intent, 206);
            }

            @Override
            public void onValueChanged(int position, int value) {

            }
        }));
    }

    public void refreshTemplates() {

    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Choose Template");
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
        new ActivityHelper();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    public void returnResult() {
        Intent resultIntent = getIntent();
        // Ischange is only added when personal details exist.
        if (personalDetail != null) resultIntent.putExtra("Ischange", true);
        setResult(202, resultIntent);
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that returns no data leaves this screen and its details unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 206) {
            boolean isJump = data.getBooleanExtra("Isfrommain", false);
            // When the flag comes back true the profile editor opens for this resume; otherwise
            // this screen closes without going through returnResult.
            if (isJump) {
                Intent intent = new Intent(this, ResumeProfileActivity.class);
                intent.putExtra("TEMP_ID", tempId);
                intent.putExtra("isEdit", true);
                intent.putExtra("Fromcv", true);
                startActivityForResult(intent, 202);
            } else {
                finish();
            }
        } else if (requestCode == 202) {
            // Both the preview and the profile editor use 202, so the details are reloaded after
            // either returns.
            personalDetail = (PersonalDetail) FileUtils.parseItem(database.getTemplateDao().getJsonDataByType(tempId, 1), 1);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super; returnResult sets the result and finishes.
        returnResult();
    }
}
