/*
 * Edits one section of a resume template as a list of typed items; the section arrives in the
 * launching intent, and its detail type plus its custom and title flags choose which list, adapter
 * and item class are used. The section's stored JSON is read from the database, parsed into that
 * list, and padded with one blank item when nothing loads. The user adds, reorders, removes and
 * formats items through the list and a bottom format bar, and Save serializes the list into the
 * shared json field. Back then writes json to the database when editing, or returns it in a 202
 * result, and closes the screen.
 */
package com.raldatra.cvbuilder.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldatra.cvbuilder.AppDataBase;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import base.BaseActivity;
import app.binding.ActivityEducationBinding;
import app.binding.TwoCardBaseBinding;
import app.binding.FiveTextBaseBinding;
import helper.ActivityHelper;
import models.CustomDetail;
import models.EducationItem;
import models.ExperienceItem;
import models.FormModel;
import models.GenericItem;
import models.ObjectiveItem;
import models.ReferenceItem;
import app.galrelia.EducationAdapter;
import app.galrelia.ExperienceListAdapter;
import app.galrelia.ObjectiveListAdapter;
import app.galrelia.ReferenceListAdapter;
import app.galrelia.SkillAdapter;
import app.galrelia.TitleDescListAdapter;
import app.galrelia.TitleSectionAdapter;
import app.template.TemplateSection;
import utils.FileUtils;
import app.util.OnItemActionListener;

/**
 * One activity serves every section kind, and most methods branch on otherDetail's detail type in
 * a similar order. A new kind therefore needs matching branches in loading, adapter setup, adding,
 * removing, saving and back handling, or its rows will load into one list and be saved from
 * another.
 */
public class ResumeOtherListActivity extends BaseActivity {

    /**
     * Set in initViews; every view access in this class goes through it, so it must exist before
     * setClickListeners, setupRecyclerView or setupToolbar run.
     */
    ActivityEducationBinding binding;
    /**
     * Opened in initViews; read in loadSavedItems and written only in onBackPressed when isEdit is
     * true.
     */
    AppDataBase database;
    /**
     * Items for detail type 2. EducationAdapter holds this same list object, so changes made here
     * show after a notify or after a new adapter is installed.
     */
    final ArrayList<EducationItem> educationList = new ArrayList<>();
    final ArrayList<ExperienceItem> experienceList = new ArrayList<>();
    /**
     * Detail types for which an edit-mode back press also sets a 202 result. Types 2 to 5 are
     * absent, so when editing those sections no result is set unless the section is custom.
     */
    final int[] listTypes = new int[]{6, 13, 8, 7, 12, 9, 10, 11, 14};
    /**
     * Each Save appends the list it saved, or for type 5 the single objective item.
     */
    final ArrayList<Object> savedLists = new ArrayList<>();
    /**
     * From the "isEdit" extra, default false. True means Save keeps the items' temp ids and back
     * writes json to the database; false means Save gives every item a new temp id and back only
     * returns the data to the caller.
     */
    boolean isEdit = false;
    /**
     * Set true by any Save and sent back as the "Ischange" extra on a non-edit back press; it
     * stays false if the user leaves without saving.
     */
    boolean isChanged = false;
    /**
     * The section being edited, from the "OtherDetail" extra or a new TemplateSection; its detail
     * type, custom flag and title flag drive almost every branch in this class.
     */
    TemplateSection otherDetail;
    /**
     * ReferenceItem rows for detail type 6.
     */
    final ArrayList<ReferenceItem> referenceList = new ArrayList<>();
    /**
     * FormModel rows for detail type 4; the adapter updates their levels in place through
     * onValueChanged.
     */
    final ArrayList<FormModel> skillList = new ArrayList<>();
    /**
     * Detail types whose rows are GenericItem objects held in genericList; custom sections with
     * isTitle 1 use the same list.
     */
    final int[] genericTypes = new int[]{8, 13, 12, 9, 10};
    /**
     * Gains one empty TemplateSection on each setupRecyclerView call, so it grows every time
     * removeItem rebuilds the adapter.
     */
    final ArrayList<TemplateSection> detailList = new ArrayList<>();
    /**
     * CustomDetail rows for types 7 and 11 and for custom sections with isTitle 0;
     * TitleDescListAdapter also shows this list for any other section it ends up handling.
     */
    final ArrayList<CustomDetail> projectList = new ArrayList<>();
    /**
     * Type 5 rows; onActivityResult clears it and adds one item, so after a selection it holds
     * exactly one objective.
     */
    final ArrayList<ObjectiveItem> objectiveList = new ArrayList<>();
    /**
     * GenericItem rows for genericTypes sections and custom title sections, shown by
     * TitleSectionAdapter when isTitle is 1.
     */
    final ArrayList<GenericItem> genericList = new ArrayList<>();
    /**
     * Help sheet and its binding, both replaced on each showHelpSheet call.
     */
    BottomSheetDialog bottomSheetDialog;
    FiveTextBaseBinding dialogBinding;
    /**
     * Section JSON: starts empty, is set to the database value in loadSavedItems (which can be
     * null), is replaced by Save, and is written to the database or returned in onBackPressed.
     */
    String json = "";
    /**
     * Wrappers built by Save, one per kind, whose json field holds the serialized list. Each stays
     * null until a Save for its kind runs, and onBackPressed sends the one matching the section as
     * "TEMP_LIST".
     */
    EducationItem educationItem;
    ExperienceItem experienceItem;
    FormModel skillItem;
    /**
     * Unlike the other wrappers, this is also the objective itself: onActivityResult sets it to
     * the chosen objective, and Save serializes this single item instead of a list.
     */
    ObjectiveItem objectiveItem;
    ReferenceItem referenceItem;
    GenericItem genericItem;
    CustomDetail projectItem;

    /**
     * Parses a JSON array into EducationItem objects. The anonymous TypeToken subclass keeps the
     * element type that erasure would drop, so Gson builds EducationItem instances rather than
     * generic maps. The raw ArrayList return lets callers addAll into typed lists with only an
     * unchecked warning.
     */
    public static ArrayList parseEducationList(String json) {

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<EducationItem>>() {
        }.getType();
        ArrayList<EducationItem> educationList = gson.fromJson(json, type);
        return educationList;
    }

    /**
     * Same pattern as parseEducationList for ExperienceItem arrays; loadSavedItems calls it only
     * when the stored JSON starts with "[".
     */
    public static ArrayList parseExperienceList(String json) {

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ExperienceItem>>() {
        }.getType();
        ArrayList<ExperienceItem> experienceList = gson.fromJson(json, type);
        return experienceList;
    }

    /**
     * Same pattern for FormModel arrays, the skill rows of detail type 4.
     */
    public static ArrayList parseSkillList(String json) {

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<FormModel>>() {
        }.getType();
        ArrayList<FormModel> formModels = gson.fromJson(json, type);
        return formModels;
    }

    /**
     * Same pattern for ReferenceItem arrays of detail type 6.
     */
    public static ArrayList parseReferenceList(String json) {

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ReferenceItem>>() {
        }.getType();
        ArrayList<ReferenceItem> referenceList = gson.fromJson(json, type);
        return referenceList;
    }

    /**
     * Same pattern for ObjectiveItem arrays; Save writes the objective as one item, so a saved
     * objective is read through FileUtils.parseItem instead whenever its JSON does not start with
     * "[".
     */
    public static ArrayList parseObjectiveList(String json) {

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<ObjectiveItem>>() {
        }.getType();
        ArrayList<ObjectiveItem> objectiveList = gson.fromJson(json, type);
        return objectiveList;
    }

    /**
     * Same pattern for GenericItem arrays, shared by every genericTypes section and custom title
     * sections.
     */
    public static ArrayList parseGenericList(String json) {

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<GenericItem>>() {
        }.getType();
        ArrayList<GenericItem> genericList = gson.fromJson(json, type);
        return genericList;
    }

    /**
     * Same pattern for CustomDetail arrays, used for types 7 and 11 and custom sections with
     * isTitle 0.
     */
    public static ArrayList parseProjectList(String json) {

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<CustomDetail>>() {
        }.getType();
        ArrayList<CustomDetail> projectList = gson.fromJson(json, type);
        return projectList;
    }

    @Override
    public void onPrepare() {

    }

    /**
     * Both start false, so the first text colour tap applies red and the next black, and the first
     * background tap applies yellow and the next transparent.
     */
    boolean isHighlighted = false;
    boolean isBgHighlighted = false;

    /**
     * Deletes the row at pos from the list chosen by type and isTitle, then rebuilds the adapter
     * and closes the confirm sheet. type is the detail type, or 1 for custom sections, as passed
     * through showItemOptions; isTitle is -1 for the fixed kinds. Branch order matters: the
     * genericTypes test reads otherDetail's detail type, not type, and runs before both type 1
     * branches, so a custom section whose detail type is in genericTypes removes from genericList.
     * No branch matches type 5, whose adapter listener never opens this sheet.
     */
    private void removeItem(int type, int pos, int isTitle, BottomSheetDialog dialog, View view) {

        if (type == 2) {

            // pos is the adapter row captured when the sheet opened; ArrayList.remove(int) throws
            // IndexOutOfBoundsException if the list no longer reaches that index.
            educationList.remove(pos);
        } else if (type == 3) {

            experienceList.remove(pos);
        } else if (type == 4) {

            skillList.remove(pos);
        } else if (type == 6) {

            referenceList.remove(pos);
        } else if (type == 7 || type == 11) {

            projectList.remove(pos);
        } else if (containsType(genericTypes, otherDetail.getDetailType())) {

            genericList.remove(pos);
        } else if (type == 1 && isTitle == 1) {

            genericList.remove(pos);
        } else if (type == 1 && isTitle == 0) {

            projectList.remove(pos);
        }

        // setupRecyclerView sets a new adapter, so the removal shows up without a separate notify.
        // No details editor of the new adapter has focus, so the formatting bar hides until one
        // gets it.
        setupRecyclerView();
        setSuggestionsVisible(false);
        dialog.dismiss();
    }

    /**
     * Cancel handler for the remove sheet; it closes the sheet without touching any list. The
     * unused View parameter lets it match the click-listener lambda.
     */
    private static void dismissSheet(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Toolbar navigation goes through onBackPressed, so it saves to the database or sets the
     * result exactly as the system back action does.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Fills this section's list from the JSON stored under its temp id, detail type and section
     * id. A value starting with "[" is parsed as an array; anything else is treated as one object
     * through FileUtils.parseItem and added only when that returns non-null. It needs otherDetail
     * and database from initViews, and adds without clearing, so a second call would duplicate
     * items.
     */
    @Override
    public void loadSavedItems() {
        // The query result replaces json even when it is null, so a section with no stored row
        // leaves json null until Save sets it.
        json = database.getTemplateDao().getJsonDataBySection(otherDetail.getTempId(), otherDetail.getDetailType(), otherDetail.getSectionId());

        // With no stored JSON the lists stay empty and fall through to the blank-item step below.
        if (json != null) {

            if (otherDetail.getDetailType() == 2) {

                if (json.startsWith("[")) {

                    educationList.addAll(parseEducationList(json));
                } else {
                    // parseItem runs twice, once for the null test and once for the value, and its
                    // result is cast to the class this branch's list holds.
                    if (FileUtils.parseItem(json, otherDetail.getDetailType()) != null)
                        educationList.add((EducationItem) FileUtils.parseItem(json, otherDetail.getDetailType()));
                }
            } else if (otherDetail.getDetailType() == 3) {

                if (json.startsWith("[")) {

                    experienceList.addAll(parseExperienceList(json));
                } else {
                    if (FileUtils.parseItem(json, otherDetail.getDetailType()) != null)
                        experienceList.add((ExperienceItem) FileUtils.parseItem(json, otherDetail.getDetailType()));
                }
            } else if (otherDetail.getDetailType() == 4) {

                if (json.startsWith("[")) {

                    skillList.addAll(parseSkillList(json));
                } else {
                    if (FileUtils.parseItem(json, otherDetail.getDetailType()) != null)
                        skillList.add((FormModel) FileUtils.parseItem(json, otherDetail.getDetailType()));
                }
            } else if (otherDetail.getDetailType() == 5) {

                if (json.startsWith("[")) {

                    objectiveList.addAll(parseObjectiveList(json));
                } else {
                    if (FileUtils.parseItem(json, otherDetail.getDetailType()) != null)
                        objectiveList.add((ObjectiveItem) FileUtils.parseItem(json, otherDetail.getDetailType()));
                }
            } else if (otherDetail.getDetailType() == 6) {

                if (json.startsWith("[")) {

                    referenceList.addAll(parseReferenceList(json));
                } else {
                    if (FileUtils.parseItem(json, otherDetail.getDetailType()) != null)
                        referenceList.add((ReferenceItem) FileUtils.parseItem(json, otherDetail.getDetailType()));
                }
            } else if (otherDetail.getDetailType() == 7 || otherDetail.getDetailType() == 11 || (otherDetail.getIsCustom() == 1 && otherDetail.getIsTitle() == 0)) {

                // This branch is tested before the generic one, so a custom section with isTitle 0
                // loads into projectList even when its detail type is in genericTypes.
                if (json.startsWith("[")) {

                    projectList.addAll(parseProjectList(json));
                } else {
                    if (FileUtils.parseItem(json, otherDetail.getDetailType()) != null)
                        projectList.add((CustomDetail) FileUtils.parseItem(json, otherDetail.getDetailType()));
                }
            } else if (containsType(genericTypes, otherDetail.getDetailType()) || (otherDetail.getIsCustom() == 1 && otherDetail.getIsTitle() == 1)) {

                // Reached for types 8, 9, 10, 12 and 13 and custom title sections; a type no
                // branch matches, such as 14 when not custom, loads nothing.
                if (json.startsWith("[")) {

                    genericList.addAll(parseGenericList(json));
                } else {
                    if (FileUtils.parseItem(json, otherDetail.getDetailType()) != null)
                        genericList.add((GenericItem) FileUtils.parseItem(json, otherDetail.getDetailType()));
                }
            }
        }

        // At most one blank item is added, because each check returns once it fills its empty
        // list. Example: detail type 4 with no stored JSON leaves skillList empty, so it gets one
        // FormModel with a fresh temp id and the remaining checks are skipped.
        if (educationList.size() == 0 && otherDetail.getDetailType() == 2) {
            educationList.add((EducationItem) createNewItem(2));
            return;
        }
        if (experienceList.size() == 0 && otherDetail.getDetailType() == 3) {
            experienceList.add((ExperienceItem) createNewItem(3));
            return;
        }
        if (skillList.size() == 0 && otherDetail.getDetailType() == 4) {
            skillList.add((FormModel) createNewItem(4));
            return;
        }
        if (objectiveList.size() == 0 && otherDetail.getDetailType() == 5) {
            objectiveList.add((ObjectiveItem) createNewItem(5));
            return;
        }
        if (referenceList.size() == 0 && otherDetail.getDetailType() == 6) {
            referenceList.add((ReferenceItem) createNewItem(6));
            return;
        }
        if (projectList.size() == 0 && otherDetail.getDetailType() == 7) {
            projectList.add((CustomDetail) createNewItem(7));
            return;
        }
        if (projectList.size() == 0 && otherDetail.getDetailType() == 11) {
            projectList.add((CustomDetail) createNewItem(11));
            return;
        }
        // Custom non-title sections get a blank item built as type 11, so its detailType is 11
        // regardless of the section's own detail type.
        if (projectList.size() == 0 && otherDetail.getIsCustom() == 1 && otherDetail.getIsTitle() == 0) {
            projectList.add((CustomDetail) createNewItem(11));
            return;
        }
        // createNewItem receives the section's own type here, so the new GenericItem records that
        // type.
        if (genericList.size() == 0 && containsType(genericTypes, otherDetail.getDetailType())) {
            genericList.add((GenericItem) createNewItem(otherDetail.getDetailType()));
            return;
        }
        if (genericList.size() == 0 && otherDetail.getIsCustom() == 1 && otherDetail.getIsTitle() == 1) {
            genericList.add((GenericItem) createNewItem(otherDetail.getDetailType()));
        }
    }

    @Override
    public void onAfterBind() {

    }

    /**
     * Binds the layout, opens the database and reads the intent extras; it must run before any
     * method that reads binding, database or otherDetail. A missing "OtherDetail" extra yields a
     * new TemplateSection, so later branches see that object's default field values.
     */
    @Override
    public void initViews() {

        binding = DataBindingUtil.setContentView(this, com.raldatra.cvbuilder.R.layout.activity_education);
        database = AppDataBase.getDatabase(this);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        otherDetail = getIntent().getParcelableExtra("OtherDetail") != null ? getIntent().getParcelableExtra("OtherDetail") : new TemplateSection();
        // Objective sections relabel the add button, which in onClick opens a picker instead of
        // adding a blank row; type 13 hides the button, so that section gains no rows through it.
        if (otherDetail.getDetailType() == 5) {
            binding.addText.setText(context.getResources().getString(com.raldatra.cvbuilder.R.string.select_objective));
            binding.addIcon.setImageResource(com.raldatra.cvbuilder.R.drawable.objective);
        } else if (otherDetail.getDetailType() == 13) {
            binding.btnAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the activity itself for the add button and every format-bar action; onClick tells
     * them apart by view id, so a new button needs both a registration here and a branch there.
     */
    @Override
    public void setClickListeners() {
        binding.btnAdd.setOnClickListener(this);
        binding.actionInsertBullets.setOnClickListener(this);
        binding.actionBold.setOnClickListener(this);
        binding.actionItalic.setOnClickListener(this);
        binding.actionUnderline.setOnClickListener(this);
        binding.actionIndent.setOnClickListener(this);
        binding.actionAlignLeft.setOnClickListener(this);
        binding.actionInsertNumbers.setOnClickListener(this);
        binding.actionAlignCenter.setOnClickListener(this);
        binding.actionAlignRight.setOnClickListener(this);
        binding.actionTxtColor.setOnClickListener(this);
        binding.actionBgColor.setOnClickListener(this);
        binding.actionInsertCheckbox.setOnClickListener(this);
        binding.actionOutdent.setOnClickListener(this);
    }

    /**
     * Installs a new LinearLayoutManager and an adapter chosen by section kind, each holding a
     * live reference to one of the lists. Types 2 to 6 have their own adapters; after that only
     * the title flag decides, with isTitle 1 showing genericList in TitleSectionAdapter and
     * anything else showing projectList in TitleDescListAdapter. removeItem calls this again to
     * rebuild after a deletion.
     */
    @Override
    public void setupRecyclerView() {

        detailList.add(new TemplateSection());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        if (otherDetail.getDetailType() == 2) {

            binding.recyclerView.setAdapter(new EducationAdapter(context, otherDetail.getDetailType(), otherDetail.getDetailName(), educationList, new OnItemActionListener() {
                @Override
                public void onValueChanged(int position, int value) {


                }

                @Override
                public void onItemAction(int position, int action) {

                    // Action 101 moves the row up and 102 moves it down by swapping with its
                    // neighbour; 104 opens the remove sheet. Example: action 101 at position 3
                    // swaps items 3 and 2. Collections.swap throws IndexOutOfBoundsException for
                    // an index outside the list, such as 101 at position 0.
                    if (action == 101) {

                        Collections.swap(educationList, position, position - 1);
                    } else if (action == 102) {

                        Collections.swap(educationList, position, position + 1);
                    } else if (action == 104) {

                        showItemOptions(2, position, -1);
                    }

                    // Runs after every action, including 104 and unknown codes; a full refresh
                    // rebinds both swapped rows.
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }));
        } else if (otherDetail.getDetailType() == 3) {

            binding.recyclerView.setAdapter(new ExperienceListAdapter(this, otherDetail.getDetailType(), otherDetail.getDetailName(), experienceList, new OnItemActionListener() {
                @Override
                public void onValueChanged(int position, int value) {

                }

                @Override
                public void onItemAction(int position, int action) {

                    // Same 101, 102 and 104 handling as the education list, applied to
                    // experienceList.
                    if (action == 101) {

                        Collections.swap(experienceList, position, position - 1);
                    } else if (action == 102) {

                        Collections.swap(experienceList, position, position + 1);
                    } else if (action == 104) {

                        showItemOptions(3, position, -1);
                    }

                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }));
        } else if (otherDetail.getDetailType() == 4) {

            binding.recyclerView.setAdapter(new SkillAdapter(context, otherDetail.getDetailType(), otherDetail.getDetailName(), skillList, new OnItemActionListener() {
                @Override
                public void onValueChanged(int position, int level) {

                    // The value is the row's new level. Example: onValueChanged(2, 4) sets the
                    // third skill's level to 4. An index outside the list changes nothing.
                    for (int i = 0; i < skillList.size(); i++) {
                        if (i == position) {
                            skillList.get(i).setLevel(level);
                        }
                    }
                }

                @Override
                public void onItemAction(int position, int action) {

                    // Same reorder and remove handling, applied to skillList.
                    if (action == 101) {

                        Collections.swap(skillList, position, position - 1);
                    } else if (action == 102) {

                        Collections.swap(skillList, position, position + 1);
                    } else if (action == 104) {

                        showItemOptions(4, position, -1);
                    }

                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }));
        } else if (otherDetail.getDetailType() == 5) {

            binding.recyclerView.setAdapter(new ObjectiveListAdapter(context, otherDetail.getDetailType(), otherDetail.getDetailName(), objectiveList, new OnItemActionListener() {
                @Override
                public void onValueChanged(int position, int value) {

                }

                // Objective rows have no handled events here; a new objective comes back through
                // onActivityResult instead.
                @Override
                public void onItemAction(int position, int action) {

                }
            }));

        } else if (otherDetail.getDetailType() == 6) {

            binding.recyclerView.setAdapter(new ReferenceListAdapter(context, otherDetail.getDetailType(), otherDetail.getDetailName(), referenceList, new OnItemActionListener() {
                @Override
                public void onValueChanged(int position, int value) {

                }

                @Override
                public void onItemAction(int position, int action) {

                    // Same reorder and remove handling, applied to referenceList.
                    if (action == 101) {

                        Collections.swap(referenceList, position, position - 1);
                    } else if (action == 102) {

                        Collections.swap(referenceList, position, position + 1);
                    } else if (action == 104) {

                        showItemOptions(6, position, -1);
                    }

                    binding.recyclerView.getAdapter().notifyDataSetChanged();

                }
            }));
        } else if (otherDetail.getIsTitle() == 1) {

            // Reached for any section outside types 2 to 6 whose isTitle is 1, custom or not.
            binding.recyclerView.setAdapter(new TitleSectionAdapter(context, otherDetail.getDetailType(), otherDetail.getDetailName(), genericList, new OnItemActionListener() {
                @Override
                public void onValueChanged(int position, int value) {

                }

                @Override
                public void onItemAction(int position, int action) {

                    if (action == 101) {

                        Collections.swap(genericList, position, position - 1);
                    } else if (action == 102) {

                        Collections.swap(genericList, position, position + 1);
                    } else if (action == 104) {

                        // Custom sections pass 1, their isCustom value, as the type, which
                        // removeItem's type 1 branches expect; other sections pass their detail
                        // type. isTitle is forwarded so removeItem can choose between genericList
                        // and projectList.
                        if (otherDetail.getIsCustom() == 1)
                            showItemOptions(otherDetail.getIsCustom(), position, otherDetail.getIsTitle());
                        else
                            showItemOptions(otherDetail.getDetailType(), position, otherDetail.getIsTitle());
                    }

                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }));
        } else {

            // Every section not matched above uses projectList here, whatever its detail type.
            binding.recyclerView.setAdapter(new TitleDescListAdapter(context, otherDetail.getDetailType(), otherDetail.getDetailName(), projectList, new OnItemActionListener() {
                @Override
                public void onValueChanged(int position, int value) {

                }

                @Override
                public void onItemAction(int position, int action) {

                    if (action == 101) {

                        Collections.swap(projectList, position, position - 1);
                    } else if (action == 102) {

                        Collections.swap(projectList, position, position + 1);
                    } else if (action == 104) {

                        // Same custom or detail-type choice as in the title adapter branch above.
                        if (otherDetail.getIsCustom() == 1)
                            showItemOptions(otherDetail.getIsCustom(), position, otherDetail.getIsTitle());
                        else
                            showItemOptions(otherDetail.getDetailType(), position, otherDetail.getIsTitle());
                    }

                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }));
        }
    }

    /**
     * Shows the section name as the toolbar title and routes the navigation icon to onBackClicked;
     * it reads binding and otherDetail, so initViews must have run first.
     */
    @Override
    public void setupToolbar() {

        setSupportActionBar(binding.toolbar);

        getSupportActionBar().setTitle(otherDetail.getDetailName());
        binding.toolbar.setNavigationIcon(com.raldatra.cvbuilder.R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
        new ActivityHelper();
    }

    /**
     * Builds an empty model for detailType and gives it a fresh temp id from FileUtils. The
     * CustomDetail and GenericItem branches also depend on otherDetail's flags, not only on
     * detailType. A type that matches no branch returns a bare Object, and every caller's cast
     * would then throw ClassCastException.
     */
    public Object createNewItem(int detailType) {

        Object model = new Object();

        if (detailType == 2) {

            model = new EducationItem();
            ((EducationItem) model).setTempId(FileUtils.getTempId());
        } else if (detailType == 3) {

            model = new ExperienceItem();
            ((ExperienceItem) model).setTempId(FileUtils.getTempId());
        } else if (detailType == 4) {

            model = new FormModel();
            ((FormModel) model).setTempId(FileUtils.getTempId());
        } else if (detailType == 5) {

            model = new ObjectiveItem();
            ((ObjectiveItem) model).setTempId(FileUtils.getTempId());
        } else if (detailType == 6) {

            model = new ReferenceItem();
            ((ReferenceItem) model).setTempId(FileUtils.getTempId());
        } else if (detailType == 7 || detailType == 11 || (otherDetail.getIsCustom() == 1 && otherDetail.getIsTitle() == 0)) {

            // For detailType values outside 2 to 6, a custom section with isTitle 0 gets a
            // CustomDetail here, since this test comes before the generic one; the item records
            // the detailType it was given.
            model = new CustomDetail();
            ((CustomDetail) model).setTempId(FileUtils.getTempId());
            ((CustomDetail) model).setDetailType(detailType);
        } else if (containsType(genericTypes, otherDetail.getDetailType()) || (otherDetail.getIsCustom() == 1 && otherDetail.getIsTitle() == 1)) {

            // The generic test reads otherDetail's detail type rather than the argument, so the
            // argument only ends up stored through setDetailType.
            model = new GenericItem();
            ((GenericItem) model).setTempId(FileUtils.getTempId());
            ((GenericItem) model).setDetailType(detailType);
        }

        return model;
    }

    /**
     * Opens a bottom sheet of writing examples for the given detail type: a heading plus two
     * example title and body pairs from string resources. Types without a branch, such as 5 and
     * 13, show the layout as inflated; the menu item that calls this is hidden for those two types
     * and for custom sections. Each call replaces bottomSheetDialog and dialogBinding.
     */
    public void showHelpSheet(int type) {

        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), com.raldatra.cvbuilder.R.layout.dilogexample, null, false);

        bottomSheetDialog = new BottomSheetDialog(context, com.raldatra.cvbuilder.R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(dialogBinding.getRoot());
        bottomSheetDialog.setCancelable(true);
        // The window background is cleared so only the inflated layout's own background shows, and
        // the sheet spans the full width with its height fitted to the content.
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        bottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        if (type == 2) {

            dialogBinding.txtTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.ttl_edu));
            dialogBinding.editTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.education1));
            dialogBinding.editTitleIn.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.education1_1));
            dialogBinding.editTitle2.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.education2));
            dialogBinding.editTitle2In.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.education2_1));
        } else if (type == 3) {

            dialogBinding.txtTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.ttl_exp));
            dialogBinding.editTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.expreience1));
            dialogBinding.editTitleIn.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.experience1_1));
            dialogBinding.editTitle2.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.expreience2));
            dialogBinding.editTitle2In.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.experience2_1));
        } else if (type == 4) {

            dialogBinding.txtTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.ttl_skl));
            dialogBinding.editTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_1));
            dialogBinding.editTitleIn.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1));
            dialogBinding.editTitle2.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_2));
            dialogBinding.editTitle2In.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_2));
        } else if (type == 6) {

            dialogBinding.txtTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.ttl_ref));
            // Several kinds reuse the skills_1_1 and skills_1_2 strings for the two example titles
            // and change only the example bodies.
            dialogBinding.editTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_1));
            dialogBinding.editTitleIn.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.Ref_1));
            dialogBinding.editTitle2.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_2));
            dialogBinding.editTitle2In.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.Ref_2));
        } else if (type == 8) {

            dialogBinding.txtTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.ttl_int));
            dialogBinding.editTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_1));
            dialogBinding.editTitleIn.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.int_1));
            dialogBinding.editTitle2.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_2));
            dialogBinding.editTitle2In.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.int_2));
        } else if (type == 7) {

            dialogBinding.txtTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.ttl_proj));
            dialogBinding.editTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.proj1));
            dialogBinding.editTitleIn.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.proj1_1));
            dialogBinding.editTitle2.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.proj2));
            dialogBinding.editTitle2In.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.proj1_2));
        } else if (type == 12) {

            dialogBinding.txtTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.ttl_lan));
            dialogBinding.editTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_1));
            dialogBinding.editTitleIn.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.lan_1));
            dialogBinding.editTitle2.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_2));
            dialogBinding.editTitle2In.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.lan_2));
        } else if (type == 10) {

            dialogBinding.txtTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.ttl_act));
            dialogBinding.editTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_1));
            dialogBinding.editTitleIn.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.activity_1));
            dialogBinding.editTitle2.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_2));
            dialogBinding.editTitle2In.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.activity_2));
        } else if (type == 11) {

            dialogBinding.txtTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.ttl_pub));
            dialogBinding.editTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_1));
            dialogBinding.editTitleIn.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.pub_1));
            dialogBinding.editTitle2.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_2));
            dialogBinding.editTitle2In.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.pub_2));
        } else if (type == 9) {

            dialogBinding.txtTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.ttl_ahi));
            dialogBinding.editTitle.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_1));
            dialogBinding.editTitleIn.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.achi_1));
            dialogBinding.editTitle2.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.skills_1_2));
            dialogBinding.editTitle2In.setText(getApplication().getResources().getString(com.raldatra.cvbuilder.R.string.achi_2));
        }

        bottomSheetDialog.show();
    }

    /**
     * GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
     */
    public void setSuggestionsVisible(boolean visible) {
        binding.formatBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a confirm sheet for removing one row. type, position and isTitle are captured when the
     * sheet opens, so confirming removes whatever sits at that index then; btnCreate confirms
     * through removeItem and btnCancel only dismisses.
     */
    public void showItemOptions(int type, int position, int isTitle) {

        TwoCardBaseBinding dialogFragmentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), com.raldatra.cvbuilder.R.layout.dialogfragment, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(context, com.raldatra.cvbuilder.R.style.CustomBottomSheetDialogTheme);
        dialog.setContentView(dialogFragmentBinding.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        dialogFragmentBinding.btnCreate.setOnClickListener((v) -> removeItem(type, position, isTitle, dialog, v));
        dialogFragmentBinding.btnCancel.setOnClickListener((v) -> dismissSheet(dialog, v));
    }

    /**
     * Linear scan that returns on the first match; an empty array gives false.
     */
    public boolean containsType(int[] types, int targetType) {

        for (int type : types) {
            if (type == targetType)
                return true;
        }
        return false;
    }

    /**
     * Receives the objective picked in ResumeObjectiveActivity, launched from onClick with request
     * code 202. The result code is not checked: any result carrying data replaces objectiveList
     * with one ObjectiveItem holding the returned "objective" text, and a null data intent leaves
     * everything unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {

            if (requestCode == 202) {

                String objective = data.getStringExtra("objective");
                // The new item also becomes objectiveItem, which Save then prefers over
                // objectiveList's first element; it gets a temp id only from a non-edit Save.
                objectiveItem = new ObjectiveItem();
                objectiveItem.setText(objective);
                objectiveList.clear();
                objectiveList.add(objectiveItem);
                // Needs the adapter that setupRecyclerView installed.
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Finishes the screen after either persisting json in edit mode or packing the saved data into
     * the result in new mode. Both paths reuse the launching intent, so its original extras go
     * back with the added ones, and both use 202 as the result code.
     */
    @Override
    public void onBackPressed() {

        if (isEdit) {

            // Writes json as it stands: the value Save produced, or the loaded one if the user
            // leaves without saving, so unsaved list edits are not written. The template's
            // modified time is updated either way.
            database.getTemplateDao().updateJsonData(json, otherDetail.getTempId(), otherDetail.getDetailType(), otherDetail.getSectionId());
            database.getTemplateSectionDao().updateModifiedTime(System.currentTimeMillis(), otherDetail.getTempId());

            // Only types in listTypes and custom sections get a result in edit mode. TEMP_LIST
            // here is genericItem for all of them, which is null unless a generic-list Save ran in
            // this session.
            if (containsType(listTypes, otherDetail.getDetailType()) || otherDetail.getDetailType() == 7 || otherDetail.getDetailType() == 11 || (otherDetail.getIsCustom() == 1)) {

                Intent intent = getIntent();
                intent.putExtra("TEMP_LIST", genericItem);
                intent.putExtra("json", json);
                setResult(202, intent);
            }
        } else {

            Intent intent = getIntent();

            // TEMP_LIST carries the wrapper for this section kind, whose json is the serialized
            // list. It is null when the user leaves without saving, and the "json" extra then
            // holds whatever loadSavedItems read.
            if (otherDetail.getDetailType() == 2) {

                intent.putExtra("TEMP_LIST", educationItem);
            } else if (otherDetail.getDetailType() == 3) {

                intent.putExtra("TEMP_LIST", experienceItem);
            } else if (otherDetail.getDetailType() == 4) {

                intent.putExtra("TEMP_LIST", skillItem);
            } else if (otherDetail.getDetailType() == 5) {

                intent.putExtra("TEMP_LIST", objectiveItem);
            } else if (otherDetail.getDetailType() == 6) {

                intent.putExtra("TEMP_LIST", referenceItem);
            } else if (otherDetail.getDetailType() == 7 || otherDetail.getDetailType() == 11 || (otherDetail.getIsTitle() == 0 && otherDetail.getIsCustom() == 1)) {

                intent.putExtra("TEMP_LIST", projectItem);
            } else if (containsType(genericTypes, otherDetail.getDetailType()) || (otherDetail.getIsTitle() == 1 && otherDetail.getIsCustom() == 1)) {

                intent.putExtra("TEMP_LIST", genericItem);
            }

            intent.putExtra("isEdit", isEdit);
            intent.putExtra("Ischange", isChanged);
            intent.putExtra("json", json);
            intent.putExtra("TYPE", otherDetail.getDetailType());
            setResult(202, intent);
        }

        // The result set above is delivered to the caller when the activity finishes.
        finish();
        super.onBackPressed();
    }

    /**
     * Handles the add button and each format-bar action. Add appends a blank item for the section
     * kind and refreshes the list; each format action applies to the rich editor in the adapter's
     * selected row, for the experience and title/description adapters only, and does nothing for
     * other adapters.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onClick(View v) {
        if (v.getId() == com.raldatra.cvbuilder.R.id.Btn_Add) {

            if (otherDetail.getDetailType() == 2) {

                educationList.add((EducationItem) createNewItem(2));
            } else if (otherDetail.getDetailType() == 3) {

                experienceList.add((ExperienceItem) createNewItem(3));
            } else if (otherDetail.getDetailType() == 4) {

                skillList.add((FormModel) createNewItem(4));
            } else if (otherDetail.getDetailType() == 5) {

                // Objectives are picked in another screen and arrive in onActivityResult under
                // request code 202, so this returns before the refresh below.
                Intent intent = new Intent(this, ResumeObjectiveActivity.class);
                intent.putExtra("Title", otherDetail.getDetailName());
                startActivityForResult(intent, 202);
                return;
            } else if (otherDetail.getDetailType() == 6) {

                referenceList.add((ReferenceItem) createNewItem(6));
            } else if (otherDetail.getDetailType() == 7 || otherDetail.getDetailType() == 11) {

                // Passing 7 or 11 through keeps the new item's detailType equal to the section's.
                projectList.add((CustomDetail) createNewItem(otherDetail.getDetailType() == 7 ? 7 : 11));
            } else if (containsType(genericTypes, otherDetail.getDetailType()) || (otherDetail.getIsCustom() == 1 && otherDetail.getIsTitle() == 1)) {

                // Tested before the custom non-title branch, so a genericTypes section gets a
                // GenericItem even when it is custom with isTitle 0.
                genericList.add((GenericItem) createNewItem(otherDetail.getDetailType()));
            } else if (otherDetail.getIsCustom() == 1 && otherDetail.getIsTitle() == 0) {

                // Here the new item keeps the section's own detail type, while loadSavedItems
                // builds its blank item for the same case as type 11.
                projectList.add((CustomDetail) createNewItem(otherDetail.getDetailType()));
            }

            // Type 13 hides the add button in initViews, so no tap reaches this branch for that
            // section.
            binding.recyclerView.getAdapter().notifyDataSetChanged();

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_insert_bullets) {
            // Bullets
            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.setBullets();
            } else {
                // The selected position comes from the adapter and picks which row's editor is
                // changed; findViewHolderForAdapterPosition returns null when that row is not laid
                // out, so the selected row must be on screen.
                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.setBullets();
                }
            }

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_bold) {

            // Same lookup as for bullets; only the editor field differs between the two adapters,
            // detailsEditor for experience rows and richEditor for title/description rows.
            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.setBold();
            } else {

                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.setBold();
                }
            }

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_italic) {

            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.setItalic();
            } else {

                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.setItalic();
                }
            }

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_underline) {

            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.setUnderline();
            } else {

                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.setUnderline();
                }
            }

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_indent) {

            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.setIndent();
            } else {

                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.setIndent();
                }
            }

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_align_left) {

            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.setAlignLeft();
            } else {

                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.setAlignLeft();
                }
            }

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_align_right) {

            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.setAlignRight();
            } else {

                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.setAlignRight();
                }
            }

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_align_center) {

            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.setAlignCenter();
            } else {

                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.setAlignCenter();
                }
            }

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_txt_color) {

            // isHighlighted toggles the text colour and isBgHighlighted the background colour. Each
            // flips only after its colour is applied.
            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.setTextColor(!isHighlighted ? Color.RED : Color.BLACK);
            } else {

                // With an adapter that has no editor this returns before the flag flips, so the
                // next tap on a supported list still applies red.
                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.setTextColor(!isHighlighted ? Color.RED : Color.BLACK);
                } else {
                    return;
                }
            }

            isHighlighted = !isHighlighted;

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_bg_color) {

            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.setTextBackgroundColor(!isBgHighlighted ? Color.YELLOW : Color.TRANSPARENT);
            } else {

                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.setTextBackgroundColor(!isBgHighlighted ? Color.YELLOW : Color.TRANSPARENT);
                } else {
                    // Same early return as for text colour, so isBgHighlighted changes only when a
                    // background colour was applied.
                    return;
                }
            }

            isBgHighlighted = !isBgHighlighted;

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_insert_checkbox) {

            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.insertCheckbox();
            } else {

                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.insertCheckbox();
                }
            }

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_insert_numbers) {

            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.setNumbers();
            } else {

                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.setNumbers();
                }
            }

        } else if (v.getId() == com.raldatra.cvbuilder.R.id.action_outdent) {

            if (binding.recyclerView.getAdapter() instanceof ExperienceListAdapter) {
                ((ExperienceListAdapter.ExperienceListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((ExperienceListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.detailsEditor.setOutdent();
            } else {

                if (binding.recyclerView.getAdapter() instanceof TitleDescListAdapter) {
                    ((TitleDescListAdapter.TitleDescListViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(((TitleDescListAdapter) binding.recyclerView.getAdapter()).getSelectedPosition())).binding.richEditor.setOutdent();
                }
            }
        }
    }

    /**
     * The help item is hidden for types 5 and 13, which showHelpSheet has no text for, and for
     * custom sections; returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(com.raldatra.cvbuilder.R.menu.menuhelp, menu);
        menu.findItem(com.raldatra.cvbuilder.R.id.menuview1).setVisible(otherDetail.getDetailType() != 5 && otherDetail.getDetailType() != 13 && otherDetail.getIsCustom() != 1);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Help opens the example sheet for the section's detail type. Save turns the section's list
     * into JSON inside a new wrapper item, stores that JSON in json, marks isChanged and then
     * calls onBackPressed, which writes or returns it; other menu items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == com.raldatra.cvbuilder.R.id.menuview1) {

            showHelpSheet(otherDetail.getDetailType());
            return true;
        } else if (id == com.raldatra.cvbuilder.R.id.save) {

            if (otherDetail.getDetailType() == 2) {

                // New sections give each item a fresh temp id before serializing; in edit mode
                // items keep the ids they were loaded or created with. Example: three education
                // rows get the results of three separate getTempId calls.
                if (!isEdit) {
                    for (int i = 0; i < educationList.size(); i++) {
                        educationList.get(i).setTempId(FileUtils.getTempId());
                    }
                }

                savedLists.add(educationList);
                educationItem = new EducationItem();
                educationItem.setJson(FileUtils.toJson(educationList));
                isChanged = true;
                json = educationItem.getJson();
            } else if (otherDetail.getDetailType() == 3) {

                // Same id and serialize steps as education, applied to experienceList.
                if (!isEdit) {
                    for (int i = 0; i < experienceList.size(); i++) {
                        experienceList.get(i).setTempId(FileUtils.getTempId());
                    }
                }

                savedLists.add(experienceList);
                experienceItem = new ExperienceItem();
                experienceItem.setJson(FileUtils.toJson(experienceList));
                isChanged = true;
                json = experienceItem.getJson();
            } else if (otherDetail.getDetailType() == 4) {

                if (!isEdit) {
                    for (int i = 0; i < skillList.size(); i++) {
                        skillList.get(i).setTempId(FileUtils.getTempId());
                    }
                }

                savedLists.add(skillList);
                skillItem = new FormModel();
                skillItem.setJson(FileUtils.toJson(skillList));
                isChanged = true;
                json = skillItem.getJson();
            } else if (otherDetail.getDetailType() == 5) {

                // Uses objectiveItem if onActivityResult set it, else the first loaded objective,
                // else a new empty one. Example: no selection this session and one stored
                // objective means that stored item is saved.
                objectiveItem = objectiveItem == null ? objectiveList.size() > 0 ? objectiveList.get(0) : new ObjectiveItem() : objectiveItem;

                if (!isEdit) {
                    objectiveItem.setTempId(FileUtils.getTempId());
                }

                savedLists.add(objectiveItem);
                // One item is serialized here rather than a list, unlike every other kind.
                objectiveItem.setJson(FileUtils.toJson(objectiveItem));
                isChanged = true;
                json = objectiveItem.getJson();
            } else if (otherDetail.getDetailType() == 6) {

                if (!isEdit) {
                    for (int i = 0; i < referenceList.size(); i++) {
                        referenceList.get(i).setTempId(FileUtils.getTempId());
                    }
                }

                savedLists.add(referenceList);
                referenceItem = new ReferenceItem();
                referenceItem.setJson(FileUtils.toJson(referenceList));
                isChanged = true;
                json = referenceItem.getJson();
            } else if (otherDetail.getDetailType() == 7 || otherDetail.getDetailType() == 11 || (otherDetail.getIsTitle() == 0 && otherDetail.getIsCustom() == 1)) {

                // Same branch condition as the projectList branch in loadSavedItems, so the list
                // that was loaded is the one that gets saved.
                if (!isEdit) {
                    for (int i = 0; i < projectList.size(); i++) {
                        projectList.get(i).setTempId(FileUtils.getTempId());
                    }
                }

                savedLists.add(projectList);
                projectItem = new CustomDetail();
                projectItem.setJson(FileUtils.toJson(projectList));
                isChanged = true;
                json = projectItem.getJson();
            } else if (containsType(genericTypes, otherDetail.getDetailType()) || (otherDetail.getIsTitle() == 1 && otherDetail.getIsCustom() == 1)) {

                // Matches the genericList condition in loadSavedItems, so generic and custom title
                // sections save the list they loaded.
                if (!isEdit) {
                    for (int i = 0; i < genericList.size(); i++) {
                        genericList.get(i).setTempId(FileUtils.getTempId());
                    }
                }

                savedLists.add(genericList);
                genericItem = new GenericItem();
                genericItem.setJson(FileUtils.toJson(genericList));
                isChanged = true;
                json = genericItem.getJson();
            }

            // Save always ends the screen; writing to the database or returning the result happens
            // inside onBackPressed.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
