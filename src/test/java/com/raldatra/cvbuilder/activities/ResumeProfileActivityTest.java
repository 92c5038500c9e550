/*
 * Robolectric tests for ResumeProfileActivity. Its main sections are tiles in recyclerView, and
 * recyclerViewSecond holds the checked extra sections followed by a trailing More Sections tile.
 * Tests tap tiles, take the intent started for a result, fill in the extras the child screen would
 * return, and feed it back through receiveResult. The request codes are 201 for more sections, 202
 * for section editors, 203 for rearranging and 205 for the signature. Nothing is stored for a new
 * resume until a result carrying data arrives; then the document and all its sections are written
 * together. The DAO is read afterwards to check what was kept.
 */
package com.raldatra.cvbuilder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.template.TemplateDao;
import app.template.TemplateSection;

import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import models.PersonalDetail;
import models.SignatureModel;

@RunWith(RobolectricTestRunner.class)
public class ResumeProfileActivityTest {
    /**
     * Singleton database shared with the activity under test; close() shuts it and clears the
     * static field after each test.
     */
    private final AppDataBase database = AppDataBase.getDatabase(RuntimeEnvironment.getApplication());
    /**
     * DAO used only for assertions on what the activity stored.
     */
    private final TemplateDao sections = database.getTemplateDao();

    @After
    public void close() {
        database.close();
        AppDataBase.database = null;
    }

    /**
     * Reads the titles of the tiles that are laid out, in screen order. Package-private so
     * ResumeRearrangeActivityTest can check the profile grid too.
     */
    static List<String> tiles(ResumeProfileActivity activity, int gridId) {
        RecyclerView grid = activity.findViewById(gridId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.Txt_title)).getText().toString());
        }
        return names;
    }

    /**
     * getCreatedFromResId gives the drawable resource the icon was loaded from, so it can be
     * compared to an R.drawable id.
     */
    private static int tileIcon(ResumeProfileActivity activity, int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        return shadowOf(((ImageView) grid.getChildAt(position).findViewById(R.id.Img_icon)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks a laid-out tile and pops the next intent started for a result; it is null if the tap
     * started nothing.
     */
    private static ShadowActivity.IntentForResult tap(ResumeProfileActivity activity, int gridId, int position) {
        RecyclerView grid = activity.findViewById(gridId);
        grid.getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Shorthand for one More Sections visit that checks a single type and returns no JSON.
     */
    private static void checkMoreSection(ResumeProfileActivity activity, int type) {
        visitMoreSections(activity, Arrays.asList(type), 1, "");
    }

    // The result that the more-sections screen gives after the toggles in types; a non-empty json
    // is what the editor of the last one, a check, returned.
    private static void visitMoreSections(ResumeProfileActivity activity, List<Integer> types, int checked, String json) {
        // More Sections is always the last tile of the second grid, so its position is
        // otherItems.size() - 1.
        ShadowActivity.IntentForResult opened = tap(activity, R.id.recyclerViewSecond, activity.otherItems.size() - 1);
        // The started intent is reused as the result, with extras standing for the more-sections
        // screen's answer; isjson is true only when json is not empty.
        Intent result = opened.intent.putExtra("Ischange", true).putExtra("TYPE", new ArrayList<>(types))
                .putExtra("checked", checked).putExtra("json", json).putExtra("isjson", !json.isEmpty()).putExtra("iscustom", false)
                .putExtra("arrayListdeleted", new ArrayList<TemplateSection>());
        shadowOf(activity).receiveResult(opened.intent, 201, result);
        // Idling lets the work the result starts finish before the grids or the DAO are read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewResumeShowsTheDefaultSectionsInTwoGridsAndEachTileOpensItsScreen() {
        ResumeProfileActivity activity = Robolectric.buildActivity(ResumeProfileActivity.class).setup().get();

        // A new resume starts with six main tiles, and the second grid holds only the More
        // Sections tile.
        assertEquals(Arrays.asList("Personal Details", "Education", "Experience", "Skills", "Objective", "References"), tiles(activity, R.id.recyclerView));
        assertEquals(Arrays.asList("More Sections"), tiles(activity, R.id.recyclerViewSecond));
        assertEquals(R.drawable.personal_details, tileIcon(activity, R.id.recyclerView, 0));
        assertEquals(R.drawable.references, tileIcon(activity, R.id.recyclerView, 5));
        assertEquals(R.drawable.more_sections, tileIcon(activity, R.id.recyclerViewSecond, 0));

        ShadowActivity.IntentForResult opened = tap(activity, R.id.recyclerView, 0);
        assertEquals(PersonalDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        // Personal Details opens with request code 202 and carries its section, whose detail type
        // is 1.
        assertEquals(202, opened.requestCode);
        assertEquals(1, ((TemplateSection) opened.intent.getParcelableExtra("PersonalDetail")).getDetailType());

        opened = tap(activity, R.id.recyclerView, 1);
        assertEquals(ResumeOtherListActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("Education", ((TemplateSection) opened.intent.getParcelableExtra("OtherDetail")).getDetailName());

        opened = tap(activity, R.id.recyclerViewSecond, 0);
        assertEquals(SectionsMoreActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(201, opened.requestCode);
        // The More Sections screen is offered eight sections to choose from.
        assertEquals(8, opened.intent.getParcelableArrayListExtra("moresectoinlist").size());

        activity.findViewById(R.id.ll_rearrange).performClick();
        opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ResumeRearrangeActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(203, opened.requestCode);

        activity.findViewById(R.id.cardViewCv).performClick();
        opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TemplateSelectActivity.class.getName(), opened.intent.getComponent().getClassName());
        // No resume exists yet, so the template picker gets an empty TEMP_ID.
        assertEquals("", opened.intent.getStringExtra("TEMP_ID"));
    }

    @Test
    public void theFirstPersonalDetailsResultCreatesTheResumeAndStoresAllItsSections() {
        ResumeProfileActivity activity = Robolectric.buildActivity(ResumeProfileActivity.class).setup().get();
        ShadowActivity.IntentForResult opened = tap(activity, R.id.recyclerView, 0);
        PersonalDetail detail = new PersonalDetail("Ann Lee", "1 Main St", "ann@example.com", "555 0100", "", "", "", "");
        // With isEdit false this first result creates the resume: one template row holding all 16
        // sections, with the personal details stored as detail.toJson().
        Intent result = opened.intent.putExtra("TEMP_LIST", detail).putExtra("isEdit", false);
        shadowOf(activity).receiveResult(opened.intent, 202, result);

        assertEquals(1, sections.getTemplates().size());
        String tempId = sections.getTemplates().get(0).getTempId();
        assertEquals(16, sections.getSectionsByTempId(tempId).size());
        assertEquals(detail.toJson(), sections.getJsonData(tempId));

        // Back reports 202 with Ischange true. A later tap carries the new tempId, so further
        // edits go to the same resume.
        activity.onBackPressed();
        assertEquals(202, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("Ischange", false));
        assertEquals(tempId, tap(activity, R.id.recyclerView, 0).intent.<TemplateSection>getParcelableExtra("PersonalDetail").getTempId());
    }

    @Test
    public void backWithoutAnyEditReportsNoChangeAndStoresNothing() {
        ResumeProfileActivity activity = Robolectric.buildActivity(ResumeProfileActivity.class).setup().get();
        // Backing out untouched reports Ischange false and leaves the database empty.
        activity.onBackPressed();

        assertEquals(202, shadowOf(activity).getResultCode());
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("Ischange", true));
        assertEquals(0, sections.getTemplates().size());
    }

    @Test
    public void aSignatureDrawnForANewResumeIsStoredWithItsSections() {
        ResumeProfileActivity activity = Robolectric.buildActivity(ResumeProfileActivity.class).setup().get();
        // Checking type 14 puts a Signature tile in front of More Sections; its result (205 with
        // isChanged) stores the signature JSON under type 14 and creates the resume as well.
        checkMoreSection(activity, 14);
        assertEquals(Arrays.asList("Signature", "More Sections"), tiles(activity, R.id.recyclerViewSecond));

        ShadowActivity.IntentForResult opened = tap(activity, R.id.recyclerViewSecond, 0);
        assertEquals(SignatureDrawActivity.class.getName(), opened.intent.getComponent().getClassName());
        SignatureModel signature = new SignatureModel("1700000000000.png", null, true);
        shadowOf(activity).receiveResult(opened.intent, 205, opened.intent.putExtra("Signature", signature).putExtra("isChanged", true));

        String tempId = sections.getTemplates().get(0).getTempId();
        assertEquals(signature.toJson(), sections.getJsonDataByType(tempId, 14));
    }

    // Opens the list editor of the tile at position in the second grid, types title into its
    // first row, saves, and hands the editor's result back to the profile.
    private static void saveFirstTitle(ResumeProfileActivity activity, int position, String title) {
        // The real editor is built from the intent the profile started, so it gets the same
        // extras. Idling lets its list bind, the first row's title is typed and save is chosen
        // through the toolbar menu. The editor's result intent goes back to the profile with code
        // 202.
        ShadowActivity.IntentForResult editor = tap(activity, R.id.recyclerViewSecond, position);
        ResumeOtherListActivity list = Robolectric.buildActivity(ResumeOtherListActivity.class, editor.intent).setup().get();
        ShadowLooper.idleMainLooper();
        ((TextView) ((RecyclerView) list.findViewById(R.id.recylcerview)).getChildAt(0).findViewById(R.id.Edit_title)).setText(title);
        list.onOptionsItemSelected(((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.save));
        shadowOf(activity).receiveResult(editor.intent, 202, shadowOf(list).getResultIntent());
    }

    /**
     * Creates a resume in one profile instance with empty personal details, then opens a second
     * instance in edit mode on that stored TEMP_ID.
     */
    private ResumeProfileActivity openStoredResume() {
        ResumeProfileActivity first = Robolectric.buildActivity(ResumeProfileActivity.class).setup().get();
        ShadowActivity.IntentForResult opened = tap(first, R.id.recyclerView, 0);
        shadowOf(first).receiveResult(opened.intent, 202, opened.intent.putExtra("TEMP_LIST", new PersonalDetail()));
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ResumeProfileActivity.class).putExtra("TEMP_ID", sections.getTemplates().get(0).getTempId()).putExtra("isEdit", true);
        return Robolectric.buildActivity(ResumeProfileActivity.class, edit).setup().get();
    }

    @Test
    public void anEditedResumeShowsItsStoredSectionsAndAMoreSectionCheckedLaterIsStored() {
        ResumeProfileActivity activity = openStoredResume();
        String tempId = activity.tempId;
        // In edit mode the six main tiles come from the stored sections, not the defaults.
        assertEquals(6, tiles(activity, R.id.recyclerView).size());
        checkMoreSection(activity, 8);

        assertEquals(Arrays.asList("Interests", "More Sections"), tiles(activity, R.id.recyclerViewSecond));
        // For a stored resume, checking a section later updates its stored row at once.
        TemplateSection interests = sections.getSectionsByTempId(tempId).stream().filter(s -> s.getDetailType() == 8).findFirst().get();
        assertEquals(1, interests.getIsChecked());
    }

    @Test
    public void aMoreSectionEditedThenUncheckedKeepsItsText() {
        ResumeProfileActivity activity = openStoredResume();
        checkMoreSection(activity, 7);
        saveFirstTitle(activity, 0, "Recipe app");

        // The same section unchecked on a second visit: the text saved in its editor must still be
        // stored.
        visitMoreSections(activity, Arrays.asList(7), 0, "");
        assertTrue(sections.getJsonDataByType(activity.tempId, 7).contains("\"title\":\"Recipe app\""));
    }

    @Test
    public void uncheckingOneSectionAndCheckingAnotherInOneVisitKeepsTheFirstOnesText() {
        ResumeProfileActivity activity = openStoredResume();
        // The first visit checks Interests (type 8) with its JSON.
        visitMoreSections(activity, Arrays.asList(8), 1, "[{\"text\":\"Chess\"}]");
        // In the second visit, types [8, 7] with checked 1: per visitMoreSections, only the last
        // type, 7, is checked and the JSON belongs to it, so type 8 is toggled off.
        visitMoreSections(activity, Arrays.asList(8, 7), 1, "[{\"title\":\"Recipe app\"}]");

        TemplateSection interests = sections.getSectionsByTempId(activity.tempId).stream().filter(s -> s.getDetailType() == 8).findFirst().get();
        assertEquals(0, interests.getIsChecked());
        assertEquals("[{\"text\":\"Chess\"}]", interests.getJsonData());
        assertEquals("[{\"title\":\"Recipe app\"}]", sections.getJsonDataByType(activity.tempId, 7));
        // Only Projects, type 7, remains as an extra tile; Interests, now unchecked, keeps its
        // earlier text in storage.
        assertEquals(Arrays.asList("Projects", "More Sections"), tiles(activity, R.id.recyclerViewSecond));
    }

    @Test
    public void aCustomSectionFilledBeforeTheResumeIsSavedIsStored() {
        ResumeProfileActivity activity = Robolectric.buildActivity(ResumeProfileActivity.class).setup().get();
        ShadowActivity.IntentForResult more = tap(activity, R.id.recyclerViewSecond, activity.otherItems.size() - 1);
        // A custom section with type 50 comes back through Tempmodel with iscustom true and an
        // empty TYPE list, before the resume has been stored.
        TemplateSection awards = new TemplateSection("", "", "Awards", 50, 50, 0, 0, 1, "", 1, 50, 1, 50, 1);
        shadowOf(activity).receiveResult(more.intent, 201, more.intent.putExtra("Ischange", true).putExtra("TYPE", new ArrayList<Integer>())
                .putExtra("json", "").putExtra("iscustom", true).putExtra("Tempmodel", awards).putExtra("arrayListdeleted", new ArrayList<TemplateSection>()));
        ShadowLooper.idleMainLooper();

        // Found by name because its grid position depends on the order of the other tiles; saving
        // its editor is what first stores the resume.
        saveFirstTitle(activity, tiles(activity, R.id.recyclerViewSecond).indexOf("Awards"), "Best paper");

        assertTrue(sections.getJsonDataByType(activity.tempId, 50).contains("\"text\":\"Best paper\""));
    }
}
