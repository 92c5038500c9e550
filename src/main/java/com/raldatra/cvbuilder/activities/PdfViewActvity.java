/*
 * Shows the PDF view layout under a toolbar titled from txt_report. Both the back arrow and the
 * system back only finish the screen, with no click handling and no result.
 */
package com.raldatra.cvbuilder.activities;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.raldatra.cvbuilder.R;

import base.BaseActivity;

import app.binding.PdfViewBinding;

import helper.ActivityHelper;

public class PdfViewActvity extends BaseActivity {
    PdfViewBinding binding;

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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_view);
    }

    @Override
    public void setClickListeners() {

    }

    @Override
    public void setupRecyclerView() {

    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.txt_report);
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
        // No result is set, so the caller receives RESULT_CANCELED without data.
        finish();
    }

    @Override
    public void onClick(View v) {
    }
}
