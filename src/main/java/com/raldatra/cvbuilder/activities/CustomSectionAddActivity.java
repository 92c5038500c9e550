/*
 * Lets the user name a new custom resume section, pick an icon for it from a grid and choose
 * whether its data is shown, then sends the section to ResumeOtherListActivity to collect its
 * content. A tap on a grid icon stores position plus one as the image number on tempSection.
 * Create builds a full TemplateSection from the title, the checkbox and the last entry of the
 * TEMP_LIST extra, and keeps it in tempSection. When the JSON comes back under request 202, it is
 * set on that same object, which is returned to the caller under "Tempmodel" with result 204.
 */
package com.raldatra.cvbuilder.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import java.util.ArrayList;

import app.galrelia.IconListAdapter;

import base.BaseActivity;

import app.util.OnItemActionListener;

import models.IconItem;

import app.binding.CustomSectionBinding;

import app.template.TemplateSection;

import helper.ActivityHelper;

public class CustomSectionAddActivity extends BaseActivity {

    CustomSectionBinding binding;
    /**
     * Fourteen icons, and only the first is flagged true. Their order matters because the grid
     * position plus one becomes the stored image number: education at position 1 stores 2.
     */
    final ArrayList<IconItem> sectionItems = new ArrayList<>();
    TemplateSection tempSection;
    /**
     * Replaced in initViews by the caller's list. onClick reads only its last element, so it must
     * hold at least one section when Create is pressed.
     */
    ArrayList<TemplateSection> sections = new ArrayList<>();

    @Override
    public void onPrepare() {
        
    }

    @Override
    public void loadSavedItems() {
        sectionItems.add(new IconItem(R.drawable.personal_details, true));
        sectionItems.add(new IconItem(R.drawable.education, false));
        sectionItems.add(new IconItem(R.drawable.experience, false));
        sectionItems.add(new IconItem(R.drawable.skills, false));
        sectionItems.add(new IconItem(R.drawable.objective, false));
        sectionItems.add(new IconItem(R.drawable.references, false));
        sectionItems.add(new IconItem(R.drawable.project, false));
        sectionItems.add(new IconItem(R.drawable.interests, false));
        sectionItems.add(new IconItem(R.drawable.achievement, false));
        sectionItems.add(new IconItem(R.drawable.activities, false));
        sectionItems.add(new IconItem(R.drawable.language, false));
        sectionItems.add(new IconItem(R.drawable.publication, false));
        sectionItems.add(new IconItem(R.drawable.additional_information, false));
        sectionItems.add(new IconItem(R.drawable.signature, false));
    }

    @Override
    public void onAfterBind() {
        onReady();
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom);
        AppDataBase.getDatabase(this);
        // If the extra is absent, getParcelableArrayListExtra returns null and this field becomes
        // null.
        sections = getIntent().getParcelableArrayListExtra("TEMP_LIST");
    }

    @Override
    public void setClickListeners() {
        binding.btnCreate.setOnClickListener(this);
    }

    @Override
    public void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(
                new GridLayoutManager(this, 6));
        binding.recyclerView.setAdapter(
                new IconListAdapter(context, sectionItems, new OnItemActionListener() {
                    @Override
                    public void onItemAction(int position, int actionId) {
                        // Only action 106 is acted on. tempSection is created on the first tap, so
                        // the chosen image survives until Create copies it into the new section.
                        if (actionId == 106) {
                            if (tempSection == null)
                                tempSection = new TemplateSection();
                            // Position 0 stores 1, which is the same value Create uses when no
                            // icon was tapped.
                            tempSection.setImgRes(position + 1);
                        }
                    }

                    @Override
                    public void onValueChanged(int position, int actionId) {

                    }
                })
        );
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.newsection);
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
        // Matches the request code used in onClick. resultCode is not checked, so any returned
        // intent carrying data is accepted.
        if (data != null && requestCode == 202) {
            String json = data.getStringExtra("json");
            tempSection.setJsonData(json);

            Intent intent = getIntent();
            // Reuses the launching intent, so its extras go back together with the new section.
            intent.putExtra("Tempmodel", tempSection);
            setResult(204, intent);
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.Btn_create) {
            boolean showData = binding.checkBox.isChecked();
            String title = binding.editTitle.getText().toString().trim();


            // A title that is empty after trimming shows a toast and builds nothing.
            if (!title.equals("")) {
                TemplateSection templateSection;
                // When the last section is custom, the new one continues its numbering: getOrd()+1
                // fills the three order-based arguments and getOriginalId()+1 the id argument. For
                // example, ord 52 and original id 50 give 53 and 51.
                if (sections.get(sections.size() - 1).getIsCustom() == 1) {
                    if (tempSection != null)
                        templateSection = new TemplateSection("", "", title, sections.get(sections.size() - 1).getOrd() + 1, sections.get(sections.size() - 1).getOrd() + 1, 0, 0,
                                1, "", showData ? 1 : 0, sections.get(sections.size() - 1).getOriginalId() + 1, 1, sections.get(sections.size() - 1).getOrd() + 1, tempSection.getImgRes());
                    else
                        templateSection = new TemplateSection("", "", title, sections.get(sections.size() - 1).getOrd() + 1, sections.get(sections.size() - 1).getOrd() + 1, 0, 0,
                                1, "", showData ? 1 : 0, sections.get(sections.size() - 1).getOriginalId() + 1, 1, sections.get(sections.size() - 1).getOrd() + 1, 1);
                } else {
                    // The first custom section uses the fixed 50 in each of those four positions.
                    // The image is the tapped one, or 1 if none was tapped.
                    if (tempSection != null)
                        templateSection = new TemplateSection("", "", title, 50, 50, 0, 0,
                                1, "", showData ? 1 : 0, 50, 1, 50, tempSection.getImgRes());
                    else
                        templateSection = new TemplateSection("", "", title, 50, 50, 0, 0,
                                1, "", showData ? 1 : 0, 50, 1, 50, 1);
                }

                // Kept in the field so onActivityResult can attach the returned JSON to this exact
                // object.
                tempSection = templateSection;
                Intent intent = new Intent(this, ResumeOtherListActivity.class);
                intent.putExtra("OtherDetail", tempSection);
                intent.putExtra("isEdit", false);
                startActivityForResult(intent, 202);

            } else {
                Toast.makeText(context, "Please Enter Title", Toast.LENGTH_SHORT).show();
            }


        }
    }
}
