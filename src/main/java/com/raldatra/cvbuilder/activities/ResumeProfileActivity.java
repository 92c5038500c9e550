/*
 * Shows a resume's sections as two tappable grids and keeps them in step with the editors they
 * open and with the stored template. Sections are loaded from defaults or by template id and
 * sorted by order. They are then filtered into visible and more-section lists and split so that
 * types 1 to 6 fill the first grid and other visible types except 16 fill the second. Each tap
 * starts an editor for a result, and onActivityResult merges what comes back into the shared
 * models list, rebuilds the derived lists in place and refreshes both adapters. An empty tempId
 * marks a resume not yet stored; the first qualifying edit creates a DocumentItem, takes its id
 * and inserts every section under it.
 */
package com.raldatra.cvbuilder.activities;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.RecyclerScreenBinding;
import app.galrelia.SectionAdapter;
import app.template.TemplateSection;

import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import helper.ActivityHelper;

import base.BaseActivity;

import utils.FileUtils;
import app.util.OnItemActionListener;

import models.CustomDetail;
import models.EducationItem;
import models.ExperienceItem;
import models.FormModel;
import models.GenericItem;
import models.ObjectiveItem;
import models.PersonalDetail;
import models.ProfileStore;
import models.ReferenceItem;
import models.SignatureModel;

import u3.DocumentItem;

/**
 * The overridden hooks are called by BaseActivity. loadSavedItems needs isEdit and tempId from
 * initViews, and setupRecyclerView needs models from loadSavedItems.
 */
public class ResumeProfileActivity extends BaseActivity {

    AppDataBase database;
    RecyclerScreenBinding binding;
    /**
     * When false, loadSavedItems takes default sections instead of reading the database. It is set
     * to true whenever a template is created here, and is passed to each editor.
     */
    boolean isEdit = false;
    /**
     * The empty string means no stored template exists yet; every branch that writes to the
     * database or creates a DocumentItem tests it with equalsIgnoreCase("").
     */
    String tempId = "";
    PersonalDetail detail;
    /**
     * The master section list. The visible, selected and other lists hold references to these same
     * section objects, so a change made through models shows in the grids after the adapters are
     * notified.
     */
    List<TemplateSection> models = new ArrayList<>();
    /**
     * The pending edited detail and its type, which saveAllModels merges into the matching section
     * before inserting all sections.
     */
    Object tempModel;
    int tempType = -1;

    ProfileStore profileStore;
    /**
     * These lists are final because the two adapters are built over selectedItems and otherItems;
     * onActivityResult clears and refills them in place and then calls notifyDataSetChanged.
     */
    final List<TemplateSection> otherItems = new ArrayList<>();
    final List<TemplateSection> moreItems = new ArrayList<>();
    final ArrayList<TemplateSection> visibleItems = new ArrayList<>();
    final List<TemplateSection> selectedItems = new ArrayList<>();


    /**
     * Detail types whose taps open the list editor, ResumeOtherListActivity.
     */
    final int[] otherTypes = {2, 3, 4, 5, 6};

    /**
     * Detail types placed in the first grid; any other visible type except 16 goes to the second.
     */
    final int[] listTypes = {1, 2, 3, 4, 5, 6};


    @Override
    public void onPrepare() {

    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        database = AppDataBase.getDatabase(this);
        profileStore = new ProfileStore();
        // Without a TEMP_ID extra, tempId stays "" and the resume counts as unsaved until an edit
        // creates a template.
        if (getIntent().getStringExtra("TEMP_ID") != null) {
            tempId = getIntent().getStringExtra("TEMP_ID");
        }
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        binding.cardViewCv.setOnClickListener(this::openTemplateSelect);

    }

    @Override
    public void setClickListeners() {
        binding.layoutRearrange.setOnClickListener(this);
    }

    @Override
    public void loadSavedItems() {
        // Ascending by ord. Collections.sort is stable, so sections with equal ord keep the order
        // in which they were loaded.
        models = !isEdit ? FileUtils.getDefaultSections() : database.getTemplateDao().getSectionsByTempId(tempId);

        Collections.sort(models, (o1, o2) -> Integer.compare(o1.getOrd(), o2.getOrd()));

    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Profile");
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        new ActivityHelper();
    }

    @Override
    public void setupRecyclerView() {


        for (int i = 0; i < models.size(); i++) {
            // && binds tighter than ||. A section with isDefault 1 and isMoreSection 0 is shown; a
            // more-section is shown only when isChecked is 1. So isDefault 1, isMoreSection 1,
            // isChecked 0 stays hidden.
            if (models.get(i).getIsDefault() == 1 && models.get(i).getIsMoreSection() == 0 || models.get(i).getIsMoreSection() == 1 && models.get(i).getIsChecked() == 1) {
                visibleItems.add(models.get(i));
            }

            // The middle clause is already covered by the first, so a section lands here when
            // isMoreSection is 1 or isCustom is 1, checked or not. This list feeds the
            // more-sections screen.
            if (models.get(i).getIsMoreSection() == 1 ||
                    models.get(i).getIsChecked() == 1 && models.get(i).getIsMoreSection() == 1
                    || models.get(i).getIsCustom() == 1) {
                moreItems.add(models.get(i));

            }

        }
        // setupRecyclerView appends to visibleItems and moreItems without clearing them first.
        buildGrids();
    }

    @Override
    public void onAfterBind() {

    }

    // Copies the pending detail's JSON into its matching section and stores every section under the current template.
    public void saveAllModels() {
        for (int i = 0; i < models.size(); i++) {

            // The first clause whose class and detail type both match supplies the JSON. If
            // tempModel is null or matches no section, every section is still stamped and inserted
            // unchanged.
            if (tempModel instanceof PersonalDetail && models.get(i).getDetailType() == 1) {
                models.get(i).setJsonData(((PersonalDetail) tempModel).toJson());

            } else if (tempModel instanceof EducationItem && models.get(i).getDetailType() == 2) {
                models.get(i).setJsonData(((EducationItem) tempModel).toJson());

            } else if (tempModel instanceof ExperienceItem && models.get(i).getDetailType() == 3) {
                models.get(i).setJsonData(((ExperienceItem) tempModel).toJson());

            } else if (tempModel instanceof FormModel && models.get(i).getDetailType() == 4) {
                models.get(i).setJsonData(((FormModel) tempModel).toJson());

            } else if (tempModel instanceof ObjectiveItem && models.get(i).getDetailType() == 5) {
                models.get(i).setJsonData(((ObjectiveItem) tempModel).toJson());
            } else if (tempModel instanceof ReferenceItem && models.get(i).getDetailType() == 6) {
                models.get(i).setJsonData(((ReferenceItem) tempModel).toJson());
            } else if (tempModel instanceof CustomDetail && models.get(i).getDetailType() == tempType) {
                models.get(i).setJsonData(((CustomDetail) tempModel).toJson());
            } else if (tempModel instanceof GenericItem && models.get(i).getDetailType() == tempType) {
                models.get(i).setJsonData(((GenericItem) tempModel).toJson());
            } else if (tempModel instanceof SignatureModel && models.get(i).getDetailType() == 14) {
                models.get(i).setJsonData(((SignatureModel) tempModel).toJson());
            }
            // Each call gives every section a fresh id from FileUtils.getTempId() and inserts it
            // under the current tempId. This method is only called right after a new template is
            // created.
            models.get(i).setSectionId(FileUtils.getTempId());
            models.get(i).setTempId(tempId);
            database.getTemplateDao().insert(models.get(i));

        }
    }

    private void openTemplateSelect(View view) {
        Intent intent = new Intent(ResumeProfileActivity.this, TemplateSelectActivity.class);
        intent.putExtra("TEMP_ID", tempId);

        // The template screen shares request code 202 with the detail editors, so its result goes
        // through the same branch of onActivityResult.
        startActivityForResult(intent, 202);
    }

    /**
     * The split depends on visibleItems already being filled. For example, visible types 1, 3, 14
     * and 16 give selectedItems types 1 and 3, and otherItems type 14.
     */
    public void buildGrids() {


        for (int i = 0; i < visibleItems.size(); i++) {
            if (containsType(listTypes, visibleItems.get(i).getDetailType())) {
                selectedItems.add(visibleItems.get(i));
            } else if (visibleItems.get(i).getDetailType() != 16) {
                otherItems.add(visibleItems.get(i));
            }
        }


        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Items in this grid have types 1 to 6, so a tap opens the personal detail editor for type
        // 1 and the list editor for types 2 to 6. Each editor gets the tapped section and isEdit.
        binding.recyclerView.setAdapter(new SectionAdapter(context, selectedItems, new OnItemActionListener() {
            @Override
            public void onItemAction(int pos, int action) {

                if (selectedItems.get(pos).getDetailType() == 1) {
                    Intent intent = new Intent(ResumeProfileActivity.this, PersonalDetailActivity.class);
                    intent.putExtra("PersonalDetail", selectedItems.get(pos));
                    intent.putExtra("isEdit", isEdit);
                    intent.putExtra("Fromcv", true);
                    startActivityForResult(intent, 202);

                } else if (selectedItems.get(pos).getDetailType() == 14) {
                    Intent i = new Intent(ResumeProfileActivity.this, SignatureDrawActivity.class);
                    i.putExtra("TEMP_LIST", selectedItems.get(pos));
                    i.putExtra("isEdit", isEdit);
                    startActivityForResult(i, 205);
                } else if (containsType(otherTypes, selectedItems.get(pos).getDetailType())) {
                    Intent i = new Intent(ResumeProfileActivity.this, ResumeOtherListActivity.class);
                    i.putExtra("OtherDetail", selectedItems.get(pos));
                    i.putExtra("isEdit", isEdit);
                    startActivityForResult(i, 202);
                } else if (selectedItems.get(pos).getIsMoreSection() == 1) {

                    Intent i = new Intent(ResumeProfileActivity.this, ResumeOtherListActivity.class);
                    i.putExtra("OtherDetail", selectedItems.get(pos));
                    i.putExtra("isEdit", isEdit);
                    startActivityForResult(i, 202);

                } else if (selectedItems.get(pos).getIsCustom() == 1) {
                    Intent i = new Intent(ResumeProfileActivity.this, ResumeOtherListActivity.class);
                    i.putExtra("OtherDetail", selectedItems.get(pos));
                    i.putExtra("isEdit", isEdit);
                    startActivityForResult(i, 202);
                } else if (selectedItems.get(pos).getDetailType() == 15) {
                    Intent i = new Intent(ResumeProfileActivity.this, SectionsMoreActivity.class);
                    // moreItems is created as an ArrayList, so the cast holds; the more-sections
                    // screen gets every more-section and custom section, checked or not.
                    i.putParcelableArrayListExtra("moresectoinlist", (ArrayList<? extends Parcelable>) moreItems);
                    i.putExtra("isEdit", isEdit);
                    startActivityForResult(i, 201);
                } else if (selectedItems.get(pos).getDetailType() == 16) {

                    Intent i = new Intent(ResumeProfileActivity.this, ResumeRearrangeActivity.class);
                    // The rearrange screen gets the whole models list, hidden sections included,
                    // and its result comes back under code 203.
                    i.putParcelableArrayListExtra("TEMP_LIST", (ArrayList<? extends Parcelable>) models);
                    i.putExtra("isEdit", isEdit);
                    startActivityForResult(i, 203);
                }
            }

            @Override
            public void onValueChanged(int pos, int value) {

            }
        }));


        binding.recyclerViewSecond.setLayoutManager(new GridLayoutManager(context, 2));
        // The same dispatch as the first grid, applied to otherItems, which holds the visible
        // sections outside types 1 to 6 and never type 16.
        binding.recyclerViewSecond.setAdapter(new SectionAdapter(context, otherItems, new OnItemActionListener() {
            @Override
            public void onItemAction(int pos, int action) {

                if (otherItems.get(pos).getDetailType() == 1) {
                    Intent intent = new Intent(ResumeProfileActivity.this, PersonalDetailActivity.class);
                    intent.putExtra("PersonalDetail", otherItems.get(pos));
                    intent.putExtra("isEdit", isEdit);
                    intent.putExtra("Fromcv", true);
                    startActivityForResult(intent, 202);

                } else if (otherItems.get(pos).getDetailType() == 14) {
                    Intent i = new Intent(ResumeProfileActivity.this, SignatureDrawActivity.class);
                    i.putExtra("TEMP_LIST", otherItems.get(pos));
                    i.putExtra("isEdit", isEdit);
                    startActivityForResult(i, 205);
                } else if (containsType(otherTypes, otherItems.get(pos).getDetailType())) {
                    Intent i = new Intent(ResumeProfileActivity.this, ResumeOtherListActivity.class);
                    i.putExtra("OtherDetail", otherItems.get(pos));
                    i.putExtra("isEdit", isEdit);
                    startActivityForResult(i, 202);
                } else if (otherItems.get(pos).getIsMoreSection() == 1) {

                    Intent i = new Intent(ResumeProfileActivity.this, ResumeOtherListActivity.class);
                    i.putExtra("OtherDetail", otherItems.get(pos));
                    i.putExtra("isEdit", isEdit);
                    startActivityForResult(i, 202);

                } else if (otherItems.get(pos).getIsCustom() == 1) {
                    Intent i = new Intent(ResumeProfileActivity.this, ResumeOtherListActivity.class);
                    i.putExtra("OtherDetail", otherItems.get(pos));
                    i.putExtra("isEdit", isEdit);
                    startActivityForResult(i, 202);
                } else if (otherItems.get(pos).getDetailType() == 15) {
                    Intent i = new Intent(ResumeProfileActivity.this, SectionsMoreActivity.class);
                    i.putParcelableArrayListExtra("moresectoinlist", (ArrayList<? extends Parcelable>) moreItems);
                    i.putExtra("isEdit", isEdit);
                    startActivityForResult(i, 201);
                } else if (otherItems.get(pos).getDetailType() == 16) {

                    Intent i = new Intent(ResumeProfileActivity.this, ResumeRearrangeActivity.class);
                    i.putParcelableArrayListExtra("TEMP_LIST", (ArrayList<? extends Parcelable>) models);
                    i.putExtra("isEdit", isEdit);
                    startActivityForResult(i, 203);
                }
            }

            @Override
            public void onValueChanged(int pos, int value) {

            }
        }));


    }

    /**
     * A linear scan of the array; an empty array returns false.
     */
    public boolean containsType(int[] types, int targetType) {
        for (int type : types) {
            if (type == targetType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {

        // Equality is identity only: an activity equals nothing but itself.
        return obj == this;
    }

    public void finishWithResult() {
        // The launching intent is reused as the result. Ischange is true once a template id
        // exists, whether it was passed in or created here.
        Intent intent = getIntent();
        intent.putExtra("Ischange", !tempId.equalsIgnoreCase(""));
        intent.putExtra("Detail", detail);
        // The result code is 202 rather than RESULT_OK, so the caller must check for that value.
        setResult(202, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, such as after a plain back press in an editor, changes nothing.
        if (data != null) {
            if (requestCode == 201) {
                // The more-sections screen reports under code 201. Work happens only when it flags
                // a change or a new custom section.
                if (data.getBooleanExtra("Ischange", false) || data.getBooleanExtra("iscustom", false)) {
                    ArrayList<Integer> types = data.getIntegerArrayListExtra("TYPE");
                    ArrayList<TemplateSection> deletedlist = data.getParcelableArrayListExtra("arrayListdeleted");
                    String json = "";
                    int checked = data.getIntExtra("checked", -1);
                    boolean isjson = data.getBooleanExtra("isjson", false);
                    boolean iscustom = data.getBooleanExtra("iscustom", false);
                    TemplateSection templateSection = data.getParcelableExtra("Tempmodel");
                    SignatureModel model = data.getParcelableExtra("signaturemodel");

                    // A signature with a non-empty file name is stored as JSON on every type 14
                    // section; an empty file name clears that JSON to null.
                    if (model != null) {
                        for (int i = 0; i < models.size(); i++) {
                            if (models.get(i).getDetailType() == 14) {
                                if (!model.getFileName().equalsIgnoreCase("")) {
                                    models.get(i).setJsonData(model.toJson());
                                } else {
                                    models.get(i).setJsonData(null);
                                }


                            }
                        }
                    }


                    // A new custom section joins both models and moreItems. It is stored right
                    // away only when a template exists; otherwise it is inserted with all sections
                    // once a template is created below.
                    if (iscustom && templateSection != null) {
                        models.add(templateSection);
                        moreItems.add(templateSection);

                        if (!tempId.equalsIgnoreCase("") && iscustom) {

                            templateSection.setSectionId(FileUtils.getTempId());
                            templateSection.setTempId(tempId);
                            database.getTemplateDao().insert(templateSection);
                        }

                    }

                    if (iscustom && templateSection != null) {
                        // Re-sorting places the appended custom section by its ord rather than at
                        // the end.
                        Collections.sort(models, (o1, o2) -> Integer.compare(o1.getOrd(), o2.getOrd()));
                    }

                    // Without a json extra, json stays "", and the template-creation step below is
                    // then skipped.
                    if (data.getStringExtra("json") != null) {
                        json = data.getStringExtra("json");
                    }


                    // The JSON and the checked flag (-1 when absent) belong to the last toggled
                    // type: a check opens that section's editor, whose return ends the visit, so
                    // the types toggled before it were unchecked. Each section is written only when
                    // a template exists.
                    for (int i = 0; i < models.size(); i++) {
                        for (int j = 0; j < types.size(); j++) {
                            if (models.get(i).getDetailType() == types.get(j)) {
                                boolean last = types.get(j).equals(types.get(types.size() - 1));
                                if (isjson && last) {
                                    models.get(i).setIsChecked(1);
                                    models.get(i).setJsonData(json);
                                } else {
                                    models.get(i).setIsChecked(last ? checked : 0);
                                }
                                if (!tempId.equalsIgnoreCase("")) {
                                    database.getTemplateDao().update(models.get(i));

                                }

                            }
                        }
                    }


                    // For each deleted entry, only the first section with the same detail type is
                    // removed. The break stops the scan right after remove, so the shifted indexes
                    // are never read.
                    if (deletedlist.size() > 0) {
                        for (int i = 0; i < deletedlist.size(); i++) {
                            for (int j = 0; j < models.size(); j++) {
                                if (deletedlist.get(i).getDetailType() == models.get(j).getDetailType()) {
                                    models.remove(j);
                                    break;
                                }
                            }
                        }
                        for (int i = 0; i < deletedlist.size(); i++) {
                            for (int j = 0; j < moreItems.size(); j++) {
                                if (deletedlist.get(i).getDetailType() == moreItems.get(j).getDetailType()) {
                                    moreItems.remove(j);
                                    break;
                                }
                            }
                        }
                    }

                    // visibleItems is rebuilt from scratch with the same filter as
                    // setupRecyclerView, now that models may have gained, lost or rechecked
                    // sections.
                    visibleItems.clear();


                    // An unsaved resume gets its template here only when the returned JSON is
                    // non-empty. The loop then also stamps and inserts every section under the new
                    // id.
                    if (tempId.equalsIgnoreCase("") && !json.equalsIgnoreCase("")) {
                        DocumentItem documentItem = new DocumentItem(FileUtils.getTempId(), System.currentTimeMillis());
                        database.getTemplateSectionDao().insert(documentItem);
                        tempId = documentItem.getTempId();
                        isEdit = true;
                        profileStore.setTempId(tempId);

                        for (int i = 0; i < models.size(); i++) {
                            if (models.get(i).getIsDefault() == 1 && models.get(i).getIsMoreSection() == 0 || models.get(i).getIsMoreSection() == 1 && models.get(i).getIsChecked() == 1) {
                                visibleItems.add(models.get(i));
                            }
                            models.get(i).setSectionId(FileUtils.getTempId());
                            models.get(i).setTempId(tempId);
                            database.getTemplateDao().insert(models.get(i));
                        }

                    } else {

                        for (int i = 0; i < models.size(); i++) {
                            if (models.get(i).getIsDefault() == 1 && models.get(i).getIsMoreSection() == 0 || models.get(i).getIsMoreSection() == 1 && models.get(i).getIsChecked() == 1) {
                                visibleItems.add(models.get(i));
                            }
                        }
                    }

                    // Both adapter lists are refilled in place with the same split as buildGrids,
                    // so the adapters keep their list references.
                    selectedItems.clear();
                    otherItems.clear();

                    for (int i = 0; i < visibleItems.size(); i++) {
                        if (containsType(listTypes, visibleItems.get(i).getDetailType())) {
                            selectedItems.add(visibleItems.get(i));
                        } else if (visibleItems.get(i).getDetailType() != 16) {
                            otherItems.add(visibleItems.get(i));
                        }
                    }


                    binding.recyclerViewSecond.getAdapter().notifyDataSetChanged();
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            } else if (requestCode == 202) {
                if (!tempId.equalsIgnoreCase("") && data.hasExtra("OtherDetail")) {
                    // The list editor has stored the section itself. The copy here takes the same
                    // JSON, so a later more-sections update does not write the old one back.
                    TemplateSection edited = data.getParcelableExtra("OtherDetail");
                    for (TemplateSection model : models) {
                        if (model.getSectionId().equals(edited.getSectionId()))
                            model.setJsonData(data.getStringExtra("json"));
                    }
                } else if (data.getParcelableExtra("TEMP_LIST") != null) {
                    // The first edit of an unsaved resume creates the template and saves all
                    // sections with that edit merged in.
                    if (tempId.equalsIgnoreCase("")) {

                        // TYPE defaults to -1, which matches no detail type, so a CustomDetail or
                        // GenericItem returned without it fills no section.
                        tempType = data.getIntExtra("TYPE", -1);
                        tempModel = data.getParcelableExtra("TEMP_LIST");
                        // A result without a usable model returns before any template is created,
                        // so tempId stays "".
                        if (tempModel == null) {
                            return;
                        }
                        if (tempId.equalsIgnoreCase("")) {

                            DocumentItem documentItem = new DocumentItem(FileUtils.getTempId(), System.currentTimeMillis());
                            database.getTemplateSectionDao().insert(documentItem);
                            tempId = documentItem.getTempId();
                            isEdit = true;
                            profileStore.setTempId(tempId);

                            // The template is created first so that saveAllModels stamps each
                            // section with the new tempId.
                            saveAllModels();
                        } else {
                            if (tempModel instanceof PersonalDetail) {
                                models.get(0).setJsonData(((ExperienceItem) tempModel).toJson());
                            }

                        }
                    }
                }
            } else if (requestCode == 203) {
                // The rearrange screen reports under code 203. Sections are matched by detail
                // type, and only originalId and detailName are copied across.
                if (data.getBooleanExtra("Ischange", false)) {
                    ArrayList<TemplateSection> tempArray = data.getParcelableArrayListExtra("TEMP_LIST");

                    if (tempArray.size() > 0) {
                        for (int i = 0; i < models.size(); i++) {
                            for (int j = 0; j < tempArray.size(); j++) {
                                if (models.get(i).getDetailType() == tempArray.get(j).getDetailType()) {
                                    models.get(i).setOriginalId(tempArray.get(j).getOriginalId());
                                    models.get(i).setDetailName(tempArray.get(j).getDetailName());
                                }
                            }
                        }
                    }

                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                    binding.recyclerViewSecond.getAdapter().notifyDataSetChanged();
                    // An unsaved resume is stored after a rearrange too. tempModel then holds
                    // whatever earlier result set it, or null, and in that case no section JSON
                    // changes.
                    if (tempId.equalsIgnoreCase("")) {

                        DocumentItem documentItem = new DocumentItem(FileUtils.getTempId(), System.currentTimeMillis());
                        database.getTemplateSectionDao().insert(documentItem);
                        tempId = documentItem.getTempId();
                        isEdit = true;
                        profileStore.setTempId(tempId);

                        saveAllModels();
                    }
                }

            } else if (requestCode == 205) {
                if (data.getBooleanExtra("isChanged", false)) {
                    // The returned signature becomes the pending model, so saveAllModels can match
                    // it to the type 14 section when it creates a template.
                    tempModel = data.getParcelableExtra("Signature");

                    if (tempId.equalsIgnoreCase("")) {

                        DocumentItem documentItem = new DocumentItem(FileUtils.getTempId(), System.currentTimeMillis());
                        database.getTemplateSectionDao().insert(documentItem);
                        tempId = documentItem.getTempId();
                        isEdit = true;
                        profileStore.setTempId(tempId);

                        saveAllModels();
                    } else {
                        // With a template already present, only the in-memory type 14 sections
                        // change here. An empty file name clears their JSON, the same as in the
                        // 201 branch.
                        if (tempModel != null) {

                            for (int i = 0; i < models.size(); i++) {
                                if (models.get(i).getDetailType() == 14) {

                                    if (!((SignatureModel) tempModel).getFileName().equalsIgnoreCase("")) {
                                        models.get(i).setJsonData(((SignatureModel) tempModel).toJson());
                                    } else {
                                        models.get(i).setJsonData(null);
                                    }


                                }
                            }

                            // visibleItems gets the same signature update, keyed on type 14.
                            for (int i = 0; i < visibleItems.size(); i++) {
                                if (visibleItems.get(i).getDetailType() == 14) {

                                    if (!((SignatureModel) tempModel).getFileName().equalsIgnoreCase("")) {
                                        visibleItems.get(i).setJsonData(((SignatureModel) tempModel).toJson());
                                    } else {
                                        visibleItems.get(i).setJsonData(null);
                                    }


                                }
                            }
                        }


                    }
                }
            }


        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        // The rearrange entry opens the same screen with the same extras as a type 16 tile, and
        // its result is handled under code 203.
        if (v.getId() == R.id.ll_rearrange) {

            Intent i = new Intent(ResumeProfileActivity.this, ResumeRearrangeActivity.class);
            i.putParcelableArrayListExtra("TEMP_LIST", (ArrayList<? extends Parcelable>) models);
            i.putExtra("isEdit", isEdit);
            startActivityForResult(i, 203);
        }
    }
}
