/*
 * These tests drive the home screen under Robolectric against the app's database. Each test seeds
 * resume documents and their sections through storeResume, launches the screen, then clicks rows,
 * row menus, confirm dialogs and toolbar items. It checks the intents started, the list contents
 * and what is left in the database or image directory. Each test instance gets its own database
 * handle, and close() releases it after every test. Helpers idle the main looper before reading
 * views so that queued main-thread work has run first.
 */
package com.raldatra.cvbuilder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.util.List;

import app.template.TemplateDao;
import app.template.TemplateSection;
import u3.DocumentItem;
import utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Built as a field initializer, so JUnit's new instance per test opens the handle again for
     * each test.
     */
    private final AppDataBase database = AppDataBase.getDatabase(RuntimeEnvironment.getApplication());
    private final TemplateDao sections = database.getTemplateDao();

    @After
    public void close() {
        database.close();
        // Closing alone still leaves the static AppDataBase.database field pointing at the closed
        // instance, so it is cleared as well before the next test starts.
        AppDataBase.database = null;
    }

    private void storeResume(String tempId, long date, String name) {
        database.getTemplateSectionDao().insert(new DocumentItem(tempId, date));
        String json = "{\"name\":\"" + name + "\",\"email\":\"" + name + "@mail.org\",\"imagePath\":\"" + tempId + ".png\"}";
        sections.insert(new TemplateSection(tempId + "-p", tempId, "Personal Details", 1, 1, 1, 0, 1, json, 0, 1, 0, 1, 1));
        sections.insert(new TemplateSection(tempId + "-e", tempId, "Education", 2, 2, 1, 0, 1, "[]", 0, 2, 0, 2, 2));
    }

    private MainActivity launch() {
        // setup() runs the activity through create, start and resume, and the idle lets posted
        // startup work finish before the test reads views.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    private View row(MainActivity home, int position) {
        ShadowLooper.idleMainLooper();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // asking for a missing row fails here with a NullPointerException.
        return home.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens the row's overflow popup and calls its item listener directly with the chosen item,
     * which has the same effect as tapping that entry.
     */
    private void pickFromRowMenu(MainActivity home, int position, int itemId) {
        row(home, position).findViewById(R.id.frame_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    private String startedScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive launches.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void listsStoredResumesAndOpensTheirEditorAndTemplates() {
        storeResume("a", 100L, "Ann");
        storeResume("b", 200L, "Bob");
        MainActivity home = launch();

        // Rows follow the seeded order: "a" (date 100) at position 0 and "b" (date 200) at
        // position 1.
        assertEquals(2, home.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, home.binding.txtEmpty.getVisibility());
        assertEquals("Bob@mail.org", ((TextView) row(home, 1).findViewById(R.id.text_email)).getText().toString());

        row(home, 1).findViewById(R.id.ImgEditOption).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(ResumeProfileActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("b", edit.getStringExtra("TEMP_ID"));
        assertTrue(edit.getBooleanExtra("isEdit", false));

        row(home, 0).findViewById(R.id.Img_view).performClick();
        Intent templates = shadowOf(home).getNextStartedActivity();
        assertEquals(TemplateSelectActivity.class.getName(), templates.getComponent().getClassName());
        assertEquals("a", templates.getStringExtra("TEMP_ID"));
        assertTrue(templates.getBooleanExtra("Isfrommain", false));
    }

    @Test
    public void duplicateCopiesTheResumeWithAllItsSections() {
        storeResume("a", 100L, "Ann");
        storeResume("b", 200L, "Bob");
        MainActivity home = launch();

        // Duplicates row 0, resume "a". The copy is expected as a third document at index 2 with
        // its own tempId.
        pickFromRowMenu(home, 0, R.id.duplicate);

        assertEquals(3, home.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(3, sections.getTemplates().size());
        String copy = home.resumeEntries.get(2).getTempId();
        List<TemplateSection> copied = sections.getSectionsByTempId(copy);
        assertEquals(2, copied.size());
        assertEquals("Education", copied.get(1).getDetailName());
        // The copy carries the same section JSON as "a", and "a" still has both its sections
        // afterwards, so duplication adds rows and does not move them.
        assertEquals(sections.getJsonData("a"), sections.getJsonData(copy));
        assertEquals(2, sections.getSectionsByTempId("a").size());
    }

    @Test
    public void deleteRemovesTheResumeItsSectionsAndPhotoThenShowsTheEmptyText() throws Exception {
        storeResume("a", 100L, "Ann");
        storeResume("b", 200L, "Bob");
        // Names the file exactly as the imagePath stored for "a", so the delete path can be
        // checked to remove it.
        File photo = new File(FileUtils.getImageDirectory(RuntimeEnvironment.getApplication()), "a.png");
        assertTrue(photo.createNewFile());
        MainActivity home = launch();

        pickFromRowMenu(home, 0, R.id.delete);
        // Create_Btn is the confirm button of the delete dialog; without this click nothing is
        // deleted.
        ShadowDialog.getLatestDialog().findViewById(R.id.Create_Btn).performClick();

        List<DocumentItem> left = sections.getTemplates();
        assertEquals(1, left.size());
        assertEquals("b", left.get(0).getTempId());
        assertEquals(0, sections.getSectionsByTempId("a").size());
        assertEquals(2, sections.getSectionsByTempId("b").size());
        assertFalse(photo.exists());
        assertEquals(View.GONE, home.binding.txtEmpty.getVisibility());

        // After the first delete, "b" has moved up to position 0.
        pickFromRowMenu(home, 0, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.Create_Btn).performClick();

        assertEquals(0, sections.getTemplates().size());
        assertEquals(View.VISIBLE, home.binding.txtEmpty.getVisibility());
        assertEquals(View.GONE, home.binding.recyclerView.getVisibility());
    }

    @Test
    public void deletingADuplicateKeepsThePhotoTheOriginalStillNames() throws Exception {
        storeResume("a", 100L, "Ann");
        File photo = new File(FileUtils.getImageDirectory(RuntimeEnvironment.getApplication()), "a.png");
        assertTrue(photo.createNewFile());
        MainActivity home = launch();

        // The copy keeps imagePath a.png, so both rows name one photo. Deleting the copy at
        // position 1 must leave that file in place.
        pickFromRowMenu(home, 0, R.id.duplicate);
        pickFromRowMenu(home, 1, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.Create_Btn).performClick();

        assertEquals("a", sections.getTemplates().get(0).getTempId());
        assertTrue(photo.exists());
    }

    @Test
    public void newResumeFromTheFabReloadsTheListWhenTheProfileReportsAChange() {
        MainActivity home = launch();
        assertEquals(View.VISIBLE, home.binding.txtEmpty.getVisibility());

        home.binding.fabAdd.performClick();
        // peekNextStartedActivity does not remove the intent, so startedScreen can still consume
        // it and the same intent can be handed to receiveResult.
        Intent create = shadowOf(home).peekNextStartedActivity();
        assertEquals(ResumeProfileActivity.class.getName(), startedScreen(home));
        // Stored while the profile screen is open, so the row can only appear if the list reloads
        // on the result.
        storeResume("a", 100L, "Ann");
        shadowOf(home).receiveResult(create, Activity.RESULT_OK, new Intent().putExtra("Ischange", true));

        assertEquals(1, home.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, home.binding.txtEmpty.getVisibility());
    }

    @Test
    public void toolbarSharesTheAppAndOpensSavedPdfs() {
        MainActivity home = launch();

        home.binding.imgIcon.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.nav_share));
        // The share intent is wrapped in a chooser; EXTRA_INTENT holds the inner intent with the
        // text.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.raldatra.cvbuilder"));

        home.binding.imgEmpty.performClick();
        assertEquals(ResumePdfGeneratedActivity.class.getName(), startedScreen(home));
        home.findViewById(R.id.savedresumebnnn).performClick();
        assertEquals(ResumePdfGeneratedActivity.class.getName(), startedScreen(home));
    }

    @Test
    public void firstInstallIsLoggedOnlyOnce() {
        // Both launches use the same database, so the version log must still hold exactly one row.
        launch();
        launch();

        try (Cursor rows = database.getOpenHelper().getReadableDatabase().query("select versionDesc from dbVersionList")) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("First Install", rows.getString(0));
        }
    }
}
