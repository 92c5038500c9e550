/*
 * Shows the fill-missing-data layout with a toolbar titled "Template". The back arrow, the Add
 * button and the system back all end in onBackPressed. That method returns the launching intent
 * with result 206 and the "Isfrommain" flag it arrived with, so the caller can tell where the flow
 * began.
 */
package com.raldatra.cvbuilder.activities;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.raldatra.cvbuilder.R;

import base.BaseActivity;

import app.binding.ToolbarCardBaseBinding;

import helper.ActivityHelper;

public class MissingInfoActivity extends BaseActivity {

    ToolbarCardBaseBinding binding;

    @Override
    public void onPrepare() {
        
    }

    @Override
    public void loadSavedItems() {

    }

    @Override
    public void onAfterBind() {
        onReady();
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fill_missingdata);
    }

    @Override
    public void setClickListeners() {
        binding.btnAdd.setOnClickListener(this);
    }

    @Override
    public void setupRecyclerView() {

    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Template");
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(this::onBackArrowClicked);

        new ActivityHelper();
    }

    private void onBackArrowClicked(View v) {
        onBackPressed();
    }

    public void onReady() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        // The flag is copied back with false as the default when the caller did not set it.
        intent.putExtra("Isfrommain", getIntent().getBooleanExtra("Isfrommain", false));
        setResult(206, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Add returns exactly as Back does; no data is entered here.
        if (v.getId() == R.id.Btn_add) onBackPressed();
    }
}
