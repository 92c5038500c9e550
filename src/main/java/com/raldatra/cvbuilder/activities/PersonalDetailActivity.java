/*
 * Edits the personal details of one resume section, including name, address, email, phone, date of
 * birth, website, links and a profile photo. The section arrives in the "PersonalDetail" extra,
 * its stored JSON is re-read from the database, and fillFields shows it. A photo goes from the
 * picker to the crop screen, and then through ImageSaveTask to setProfileImage, which sets
 * imagePath. The Save menu item builds a new PersonalDetail from the fields and imagePath, puts
 * its JSON into jsonData and calls onBackPressed. That method writes jsonData to the section row
 * in edit mode, and otherwise returns the detail to the caller with result 202.
 */
package com.raldatra.cvbuilder.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;

import base.BaseActivity;

import app.binding.EditProfileBinding;

import models.PersonalDetail;

import app.template.TemplateSection;

import utils.FileUtils;

import utils.ImageSaveTask;

import image.ImagePickCallback;

import image.ImagePicker;

import helper.ActivityHelper;

public class PersonalDetailActivity extends BaseActivity {

    EditProfileBinding binding;
    AppDataBase database;
    TemplateSection section;
    PersonalDetail personalDetail;
    /**
     * imagePath is a file name inside the image directory, loaded as directory + "/" + name, and
     * "" means the photo was removed. jsonData starts as "" and is overwritten by loadSavedItems
     * and Save.
     */
    String imagePath, jsonData = "";
    boolean isEdit = false;

    @Override
    public void onPrepare() {

    }

    @Override
    public void loadSavedItems() {
        // Runs whether or not isEdit is set. It re-reads the stored JSON by tempId, detail type
        // and section id and replaces what initViews parsed from the intent. jsonData holds that
        // value and is later passed to updateJsonData.
        jsonData = database.getTemplateDao().getJsonDataBySection(section.getTempId(), section.getDetailType(), section.getSectionId());
        personalDetail = (PersonalDetail) FileUtils.parseItem(jsonData, section.getDetailType());
        // imagePath is seeded from the stored detail only in edit mode. Otherwise it keeps its
        // current value until a photo is picked.
        if (isEdit) {
            if (personalDetail != null)
                if (personalDetail.getImagePath() != null)
                    imagePath = personalDetail.getImagePath();
        }
    }

    @Override
    public void onAfterBind() {
        fillFields();
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_personaldetail);
        database = AppDataBase.getDatabase(this);

        // Without the extra, a blank detail and section are used, so the toolbar title and the
        // database keys come from a new TemplateSection.
        if (getIntent().getParcelableExtra("PersonalDetail") != null) {
            section = getIntent().getParcelableExtra("PersonalDetail");
            personalDetail = (PersonalDetail) FileUtils.parseItem(section.getJsonData(), section.getDetailType());
        } else {
            personalDetail = new PersonalDetail();
            section = new TemplateSection();
        }

        isEdit = getIntent().getBooleanExtra("isEdit", false);
    }

    @Override
    public void setClickListeners() {
        binding.buttonSave.setOnClickListener(this);
        binding.buttonPickImage.setOnClickListener(this);
        binding.imageDelete.setOnClickListener(this);
        binding.editAddress.setOnTouchListener((v, event) -> {
            // Disable parent scrolling
            if (binding.editAddress.hasFocus()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // A scroll action lets the parent intercept again and consumes the event. Every
                // other case returns false so the text field still handles the touch.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                }
                return false;
            }
            return false;
        });
    }

    @Override
    public void setupRecyclerView() {

    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(section.getDetailName());
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(this::onBackArrowClicked);

        new ActivityHelper();
    }

    private void onBackArrowClicked(View v) {
        onBackPressed();
    }

    public void fillFields() {
        if (personalDetail != null) {
            binding.editName.setText(personalDetail.getName());
            binding.editAddress.setText(personalDetail.getAddress());
            binding.editEmail.setText(personalDetail.getEmail());
            binding.editPhone.setText(personalDetail.getPhone());
            binding.editDob.setText(personalDetail.getDob());
            binding.editWebsite.setText(personalDetail.getWebsite());
            binding.editLinks.setText(personalDetail.getLinks());

            // An empty stored name shows the add placeholder and hides delete. Any other name is
            // loaded from the image directory with Glide.
            if (personalDetail.getImagePath().equalsIgnoreCase("")) {
                binding.imageProfile.setImageResource(R.drawable.ic_add_black_24dp);
                binding.imageDelete.setVisibility(View.GONE);
            } else {
                binding.imageDelete.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(FileUtils.getImageDirectory(context) + "/" + personalDetail.getImagePath()).into(binding.imageProfile);
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A picked image goes straight to the crop screen, whose result is handled below.
        ImagePicker.handleResult(requestCode, resultCode, data, this, new ImagePickCallback() {
            @Override
            public void onImagePicked(File imageFile, ImagePicker.ImageSource source, int type) {
                // Handle image
                CropImage.activity(Uri.fromFile(imageFile)).start(PersonalDetailActivity.this);
            }
        });

        // Result of the crop screen
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // ImageSaveTask runs on the cropped file's path, and the path it hands back goes
                // to setProfileImage.
                ImageSaveTask saveTask = new ImageSaveTask(getApplicationContext(),
                        result.getUri().getPath(),
                        this::setProfileImage);
                saveTask.execute();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
                result.getError();
        }
    }

    /**
     * Only imagePath and the preview change. The stored detail is rebuilt from imagePath when Save
     * is pressed.
     */
    private void setProfileImage(String path) {
        imagePath = path;
        Glide.with(context).load(FileUtils.getImageDirectory(context) + "/" + path).into(binding.imageProfile);
        binding.imageDelete.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, jsonData is written to the section row and the document date is bumped.
        // Leaving without Save still writes the value read in loadSavedItems. Otherwise personalDetail
        // is returned with result 202.
        if (isEdit) {
            database.getTemplateDao().updateJsonData(jsonData, section.getTempId(), section.getDetailType(), section.getSectionId());
            database.getTemplateSectionDao().updateModifiedTime(System.currentTimeMillis(), section.getTempId());
        } else {
            Intent intent = getIntent();
            // The PersonalDetail travels under the "TEMP_LIST" key, together with isEdit, which is
            // false on this branch.
            intent.putExtra("TEMP_LIST", personalDetail);
            intent.putExtra("isEdit", isEdit);
            setResult(202, intent);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.Img_pick) {
            ImagePicker.startPicker(this, 0);
        } else if (v.getId() == R.id.Img_delete) {
            // Clears the name to "", so a later Save stores no photo. The file itself is not
            // deleted here.
            imagePath = "";
            binding.imageProfile.setImageResource(R.drawable.ic_add_black_24dp);
            binding.imageDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.save) {
            String Name, Address, Email, Phone, Dob, website, links;

            // Each field stores "" when its trimmed text is empty, and otherwise stores the
            // untrimmed text: "  Ann " is kept as "  Ann ", while "   " becomes "".
            Name = !binding.editName.getText().toString().trim().equalsIgnoreCase("") ?
                    binding.editName.getText().toString() : "";

            Address = !binding.editAddress.getText().toString().trim().equalsIgnoreCase("") ?
                    binding.editAddress.getText().toString() : "";

            Email = !binding.editEmail.getText().toString().trim().equalsIgnoreCase("") ?
                    binding.editEmail.getText().toString() : "";
            Phone = !binding.editPhone.getText().toString().trim().equalsIgnoreCase("") ?
                    binding.editPhone.getText().toString() : "";

            Dob = !binding.editDob.getText().toString().trim().equalsIgnoreCase("") ?
                    binding.editDob.getText().toString() : "";

            website = !binding.editWebsite.getText().toString().trim().equalsIgnoreCase("") ?
                    binding.editWebsite.getText().toString() : "";

            links = !binding.editLinks.getText().toString().trim().equalsIgnoreCase("") ?
                    binding.editLinks.getText().toString() : "";

            personalDetail = new PersonalDetail(
                    Name,
                    Address,
                    Email,
                    Phone,
                    imagePath,
                    Dob,
                    website,
                    links);
            // jsonData is updated too, so the edit-mode write in onBackPressed persists the new
            // value.
            personalDetail.setJsonData(FileUtils.toJson(personalDetail));
            jsonData = personalDetail.getJsonData();
            // onBackPressed persists or returns the new detail and finishes. The superclass call
            // below still runs afterwards.
            onBackPressed();

        }

        return super.onOptionsItemSelected(item);
    }
}
