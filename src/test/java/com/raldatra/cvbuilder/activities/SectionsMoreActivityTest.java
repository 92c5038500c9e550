/*
 * Robolectric tests of the more-sections screen. Each test builds the activity from an intent that
 * carries a parcelable list of sections and an edit flag, clicks switches in its RecyclerView,
 * then checks the activity started for a result and the result intent handed back. The helpers
 * build that intent, reach a child view of a row by adapter position, and click a switch before
 * advancing the main looper. One test chains the profile screen, this screen, the custom-section
 * screen and the list editor, passing each result back by hand with receiveResult. The static
 * database handle is shared by all tests and is cleared after each one.
 */
package com.raldatra.cvbuilder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.template.TemplateSection;
import models.SignatureModel;
import utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class SectionsMoreActivityTest {

    /**
     * Closes the static database handle and sets it to null after every test, so no later test
     * starts with an instance an earlier test has already closed.
     */
    @After
    public void closeDatabase() {
        // The null check is needed because tests that never open the database leave the field
        // unset.
        if (AppDataBase.database != null) {
            AppDataBase.database.close();
        }
        AppDataBase.database = null;
    }

    /**
     * Default sections are read from a zero-based list while detail types start at one, so
     * section(7) reads element 6. The test relies on element type-1 having detail type type, and
     * the assertion on getDetailType() == 8 below checks this for type 8.
     */
    static TemplateSection section(int type) {
        return FileUtils.getDefaultSections().get(type - 1);
    }

    /** The intent ResumeProfileActivity builds for its "more sections" tile. */
    static Intent moreIntent(boolean isEdit, TemplateSection... sections) {
        // Builds the same extras the profile tile sends, using the extra keys exactly as they are
        // spelled.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SectionsMoreActivity.class);
        // The varargs are copied into an ArrayList because the extra needs one. Argument order
        // becomes row order: with section(7), section(8), position 1 is type 8.
        intent.putParcelableArrayListExtra("moresectoinlist", new ArrayList<>(Arrays.asList(sections)));
        intent.putExtra("isEdit", isEdit);
        return intent;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so this helper
     * only works for positions on screen after setup. The lists here have at most two rows.
     */
    static View row(SectionsMoreActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recylcerview);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Clicks a row's switch, then runs main-thread work posted up to 200 ms ahead, so whatever the
     * click schedules has happened before the assertions run.
     */
    private static void toggle(SectionsMoreActivity activity, int position) {
        row(activity, position, R.id.Ischecked).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void switchingASectionOnOpensItsEditorAndReturnsItCheckedWithItsJson() {
        SectionsMoreActivity activity = Robolectric.buildActivity(SectionsMoreActivity.class, moreIntent(true, section(7), section(8))).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Switching row 1 (type 8) on starts the list editor with request code 202. The section is
        // sent already marked checked, and the edit flag is passed through.
        toggle(activity, 1);
        ShadowActivity.IntentForResult editor = shadow.getNextStartedActivityForResult();
        assertEquals(ResumeOtherListActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(202, editor.requestCode);
        TemplateSection opened = editor.intent.getParcelableExtra("OtherDetail");
        assertEquals(8, opened.getDetailType());
        assertEquals(1, opened.getIsChecked());
        assertTrue(editor.intent.getBooleanExtra("isEdit", false));

        // Returning the editor's json under 202 makes the screen finish at once with code 201. The
        // result carries Ischange, TYPE [8], checked 1, isjson true and the json unchanged.
        shadow.receiveResult(editor.intent, 202, new Intent().putExtra("json", "[{\"text\":\"Chess\"}]"));
        assertTrue(activity.isFinishing());
        assertEquals(201, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertTrue(result.getBooleanExtra("Ischange", false));
        assertEquals(Arrays.asList(8), result.getIntegerArrayListExtra("TYPE"));
        assertEquals(1, result.getIntExtra("checked", -1));
        assertTrue(result.getBooleanExtra("isjson", false));
        assertEquals("[{\"text\":\"Chess\"}]", result.getStringExtra("json"));
    }

    /** Opens the more-sections screen from a new resume's profile, as its tile does. */
    private static ShadowActivity.IntentForResult openFromProfile(ResumeProfileActivity profile) {
        // The last child of the second grid is the "More Sections" tile, which is listed last in
        // the assertion further down, so clicking it starts this screen for a result.
        RecyclerView grid = profile.findViewById(R.id.recyclerViewSecond);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    @Test
    public void aSectionSwitchedOnAndACustomSectionCreatedAppearInTheProfileGrid() {
        // The profile is built with no extras, which makes it a new resume.
        ResumeProfileActivity profile = Robolectric.buildActivity(ResumeProfileActivity.class).setup().get();
        ShadowActivity.IntentForResult opened = openFromProfile(profile);
        SectionsMoreActivity more = Robolectric.buildActivity(SectionsMoreActivity.class, opened.intent).setup().get();
        toggle(more, 1);
        ShadowActivity.IntentForResult editor = shadowOf(more).getNextStartedActivityForResult();
        shadowOf(more).receiveResult(editor.intent, 202, new Intent().putExtra("json", "[{\"text\":\"Chess\"}]"));
        // Each result is passed back by hand, because Robolectric does not carry results from one
        // activity to another.
        shadowOf(profile).receiveResult(opened.intent, 201, shadowOf(more).getResultIntent());
        // Runs what the profile posted while handling the result, so the grid is up to date before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the switched-on section gets a tile, and it sits before the "More Sections" tile.
        assertEquals(Arrays.asList("Interests", "More Sections"), ResumeProfileActivityTest.tiles(profile, R.id.recyclerViewSecond));

        opened = openFromProfile(profile);
        more = Robolectric.buildActivity(SectionsMoreActivity.class, opened.intent).setup().get();
        // Creating a section goes through three screens. This screen opens the custom-section
        // screen, that screen opens an editor, the editor's json comes back under 202, the custom
        // screen's result comes back here under 204, and this screen's result goes to the profile
        // under 201.
        more.findViewById(R.id.Btn_create).performClick();
        ShadowActivity.IntentForResult add = shadowOf(more).getNextStartedActivityForResult();
        CustomSectionAddActivity custom = Robolectric.buildActivity(CustomSectionAddActivity.class, add.intent).setup().get();
        ((EditText) custom.findViewById(R.id.Edit_title)).setText("Hobbies");
        custom.findViewById(R.id.Btn_create).performClick();
        editor = shadowOf(custom).getNextStartedActivityForResult();
        shadowOf(custom).receiveResult(editor.intent, 202, new Intent().putExtra("json", "[{\"text\":\"Sailing\"}]"));
        shadowOf(more).receiveResult(add.intent, 204, shadowOf(custom).getResultIntent());
        shadowOf(profile).receiveResult(opened.intent, 201, shadowOf(more).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Interests", "Hobbies", "More Sections"), ResumeProfileActivityTest.tiles(profile, R.id.recyclerViewSecond));
        // The first stored template is taken to be this resume. The check proves the custom
        // section was saved with its title as the detail name and with the editor's json.
        String tempId = AppDataBase.getDatabase(profile).getTemplateDao().getTemplates().get(0).getTempId();
        assertTrue(AppDataBase.getDatabase(profile).getTemplateDao().getSectionsByTempId(tempId).stream()
                .anyMatch(s -> "Hobbies".equals(s.getDetailName()) && "[{\"text\":\"Sailing\"}]".equals(s.getJsonData())));
    }

    @Test
    public void switchingASectionOffOpensNothingAndReturnsItUnchecked() {
        // Projects starts checked and the screen is not in edit mode, so the toggle switches it
        // off.
        TemplateSection projects = section(7);
        projects.setIsChecked(1);
        SectionsMoreActivity activity = Robolectric.buildActivity(SectionsMoreActivity.class, moreIntent(false, projects)).setup().get();

        toggle(activity, 0);
        // Switching a section off starts nothing, so the result only appears after back is
        // pressed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(201, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(7), result.getIntegerArrayListExtra("TYPE"));
        assertEquals(0, result.getIntExtra("checked", -1));
        // The default is true, so this passes only if isjson was set to false, not merely left
        // out.
        assertFalse(result.getBooleanExtra("isjson", true));
    }

    @Test
    public void switchingTheSignatureOnOpensTheSignatureScreenAndReturnsItsModel() {
        // Section 14 is the signature. It goes to the drawing screen under request code 205 with
        // the extra TEMP_LIST, not to the list editor.
        SectionsMoreActivity activity = Robolectric.buildActivity(SectionsMoreActivity.class, moreIntent(false, section(14))).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        toggle(activity, 0);
        ShadowActivity.IntentForResult signature = shadow.getNextStartedActivityForResult();
        assertEquals(SignatureDrawActivity.class.getName(), signature.intent.getComponent().getClassName());
        assertEquals(205, signature.requestCode);
        assertEquals(14, ((TemplateSection) signature.intent.getParcelableExtra("TEMP_LIST")).getDetailType());

        // The returned model's json is copied into "json", and the model itself is passed on as
        // "signaturemodel".
        shadow.receiveResult(signature.intent, 205, new Intent().putExtra("Signature", new SignatureModel("sign.png", "{\"file\":\"sign.png\"}", true)));
        Intent result = shadow.getResultIntent();
        assertEquals(201, shadow.getResultCode());
        assertEquals("sign.png", ((SignatureModel) result.getParcelableExtra("signaturemodel")).getFileName());
        assertEquals("{\"file\":\"sign.png\"}", result.getStringExtra("json"));
    }

    @Test
    public void deletingACustomSectionRemovesItFromTheListAndTheDatabase() {
        // A custom section s1 is stored under template t1, so the delete has a database row to
        // remove.
        TemplateSection custom = new TemplateSection("s1", "t1", "Hobbies", 50, 50, 0, 0, 1, "[]", 1, 50, 1, 50, 8);
        AppDataBase.getDatabase(RuntimeEnvironment.getApplication()).getTemplateDao().insert(custom);
        SectionsMoreActivity activity = Robolectric.buildActivity(SectionsMoreActivity.class, moreIntent(true, section(7), custom)).setup().get();
        // The default Projects row hides its delete icon. Only the custom row at position 1 shows
        // one.
        assertEquals(View.GONE, row(activity, 0, R.id.Img_delete).getVisibility());

        row(activity, 1, R.id.Img_delete).performClick();
        // The delete icon opens a confirmation dialog, and its Create_Btn confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.Create_Btn).performClick();

        RecyclerView list = activity.findViewById(R.id.recylcerview);
        // The row leaves both the adapter and the database.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppDataBase.getDatabase(activity).getTemplateDao().getSectionsByTempId("t1").isEmpty());
        // On back, the result flags iscustom and lists the deleted sections, with their ids, under
        // arrayListdeleted.
        activity.onBackPressed();
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("iscustom", false));
        ArrayList<TemplateSection> deleted = result.getParcelableArrayListExtra("arrayListdeleted");
        assertEquals("s1", deleted.get(0).getSectionId());
    }
}
