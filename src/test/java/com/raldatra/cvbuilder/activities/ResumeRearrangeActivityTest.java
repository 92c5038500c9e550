/*
 * Robolectric tests for ResumeRearrangeActivity, which lists the sections passed in TEMP_LIST. The
 * user can drag rows by their handle, rename a row through a sheet, or reset to the default order.
 * When opened for a stored resume, changes go straight to the database. When opened from a new
 * profile, the reordered list returns to ResumeProfileActivity with result 203. Display order is
 * kept in originalId, and ord stays fixed per section.
 */
package com.raldatra.cvbuilder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.template.TemplateSection;

import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import u3.DocumentItem;
import utils.FileUtils;

/**
 * A fixed screen size gives rows real, stable positions, which the touch coordinates of dragToTop
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ResumeRearrangeActivityTest {
    private static final List<String> DEFAULT = Arrays.asList("Personal Details", "Education", "Experience", "Skills", "Objective", "References");
    private final AppDataBase database = AppDataBase.getDatabase(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        database.close();
        AppDataBase.database = null;
    }

    /**
     * Stores a document with date 1 and every default section under a fresh temp id, each with its
     * own new section id. The date 1 lets a later check see that reordering updated the document.
     */
    private String storeDefaultSections() {
        String tempId = FileUtils.getTempId();
        database.getTemplateSectionDao().insert(new DocumentItem(tempId, 1L));
        for (TemplateSection section : FileUtils.getDefaultSections()) {
            section.setSectionId(FileUtils.getTempId());
            section.setTempId(tempId);
            database.getTemplateDao().insert(section);
        }
        return tempId;
    }

    /**
     * Sorting by ord, which does not change on a drag, makes an index name the same section every
     * time: index 1 is always Education.
     */
    private ArrayList<TemplateSection> stored(String tempId) {
        ArrayList<TemplateSection> sections = new ArrayList<>(database.getTemplateDao().getSectionsByTempId(tempId));
        sections.sort(Comparator.comparingInt(TemplateSection::getOrd));
        return sections;
    }

    /**
     * Re-sorts by originalId, which holds the display position, and keeps the first count names.
     */
    private List<String> storedOrder(String tempId, int count) {
        ArrayList<TemplateSection> sections = stored(tempId);
        sections.sort(Comparator.comparingInt(TemplateSection::getOriginalId));
        return sections.subList(0, count).stream().map(TemplateSection::getDetailName).collect(Collectors.toList());
    }

    private ResumeRearrangeActivity open(ArrayList<TemplateSection> sections, boolean isEdit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeRearrangeActivity.class);
        intent.putParcelableArrayListExtra("TEMP_LIST", sections);
        intent.putExtra("isEdit", isEdit);
        return Robolectric.buildActivity(ResumeRearrangeActivity.class, intent).setup().get();
    }

    private static RecyclerView list(ResumeRearrangeActivity activity) {
        return activity.findViewById(R.id.recylcerview);
    }

    private static List<String> shown(ResumeRearrangeActivity activity) {
        // Idling the main looper for a second lets item animations and posted rebinds finish
        // before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list(activity).getChildCount(); i++) {
            names.add(((TextView) list(activity).getChildAt(i).findViewById(R.id.Txt_head)).getText().toString());
        }
        return names;
    }

    /** Presses the row's handle and drags it just above the first row, as a finger would. */
    private static void dragToTop(ResumeRearrangeActivity activity, int row) {
        RecyclerView list = list(activity);
        View handle = list.getChildAt(row).findViewById(R.id.Img_order);
        int[] at = new int[2], origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + handle.getWidth() / 2f, y = at[1] - origin[1] + handle.getHeight() / 2f;
        float dy = -list.getChildAt(row).getTop() - 1;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private static Dialog openRenameSheet(ResumeRearrangeActivity activity, int row) {
        list(activity).getChildAt(row).findViewById(R.id.Img_edit).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void rename(Dialog sheet, String name) {
        ((EditText) sheet.findViewById(R.id.Edit_title)).setText(name);
        sheet.findViewById(R.id.Create_Btn).performClick();
    }

    @Test
    public void draggingARowRenumbersTheSectionsAndStoresTheOrder() {
        String tempId = storeDefaultSections();
        ResumeRearrangeActivity activity = open(stored(tempId), true);
        assertEquals(DEFAULT, shown(activity));

        dragToTop(activity, 3);

        List<String> moved = Arrays.asList("Skills", "Personal Details", "Education", "Experience", "Objective", "References");
        assertEquals(moved, shown(activity));
        assertEquals(moved, storedOrder(tempId, 6));
        // Skills keeps its ord index of 3 but now holds display position 0.
        assertEquals(0, stored(tempId).get(3).getOriginalId());
        // A reorder also rewrites the document's date.
        assertNotEquals(1L, database.getTemplateDao().getTemplates().get(0).getDate());
        // the rows are bound again after the drop, so the edit icon opens the moved section
        assertEquals("Skills", ((EditText) openRenameSheet(activity, 0).findViewById(R.id.Edit_title)).getText().toString());
    }

    @Test
    public void backReturnsTheRearrangedListToTheProfile() {
        ResumeProfileActivity profile = Robolectric.buildActivity(ResumeProfileActivity.class).setup().get();
        profile.findViewById(R.id.ll_rearrange).performClick();
        Intent opened = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Built from the intent the profile started, so it gets the profile's unsaved default
        // list.
        ResumeRearrangeActivity activity = Robolectric.buildActivity(ResumeRearrangeActivity.class, opened).setup().get();
        dragToTop(activity, 2);
        assertEquals("Experience", shown(activity).get(0));
        rename(openRenameSheet(activity, 0), "Work");
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child; clicking it acts as back and
        // returns the list.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }

        assertTrue(activity.isFinishing());
        assertEquals(203, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("Ischange", false));
        ArrayList<TemplateSection> sections = result.getParcelableArrayListExtra("TEMP_LIST");
        // The returned list is renumbered 0 to 5 in its new order.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5), sections.stream().map(TemplateSection::getOriginalId).collect(Collectors.toList()));

        shadowOf(profile).receiveResult(opened, 203, result);
        shadowOf(Looper.getMainLooper()).idle();
        // In the profile grid the renamed tile keeps position 2, while the stored order by
        // originalId puts it first.
        assertEquals("Work", ResumeProfileActivityTest.tiles(profile, R.id.recyclerView).get(2));
        String tempId = database.getTemplateDao().getTemplates().get(0).getTempId();
        assertEquals(Arrays.asList("Work", "Personal Details", "Education"), storedOrder(tempId, 3));
    }

    @Test
    public void renamingStoresTheNameAndABlankNameIsRefused() {
        String tempId = storeDefaultSections();
        ResumeRearrangeActivity activity = open(stored(tempId), true);
        Dialog sheet = openRenameSheet(activity, 1);
        assertEquals("Education", ((EditText) sheet.findViewById(R.id.Edit_title)).getText().toString());

        // A name of only spaces is refused with a toast; the sheet stays open and the stored name
        // is unchanged.
        rename(sheet, "   ");
        assertEquals("Please Enter Title", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        assertEquals("Education", stored(tempId).get(1).getDetailName());

        rename(sheet, "Studies");
        assertFalse(sheet.isShowing());
        assertEquals("Studies", shown(activity).get(1));
        assertEquals("Studies", stored(tempId).get(1).getDetailName());
    }

    @Test
    public void showsTheShownSectionsInSavedOrderAndResetRestoresTheDefault() {
        String tempId = storeDefaultSections();
        // The first seven sections by ord get originalId 20 - ord and are checked: ord 0 gets 20
        // and ord 6 gets 14, so the list opens reversed with Projects first.
        for (TemplateSection section : stored(tempId).subList(0, 7)) {
            section.setOriginalId(20 - section.getOrd());
            section.setIsChecked(1);
            database.getTemplateDao().update(section);
        }
        ResumeRearrangeActivity activity = open(stored(tempId), true);
        List<String> reversed = Arrays.asList("Projects", "References", "Objective", "Skills", "Experience", "Education", "Personal Details");
        assertEquals(reversed, shown(activity));

        // Reset puts the default order back on screen and in storage; the checked Projects section
        // follows the six defaults.
        activity.findViewById(R.id.Btn_create).performClick();

        List<String> reset = new ArrayList<>(DEFAULT);
        reset.add("Projects");
        assertEquals(reset, shown(activity));
        assertEquals(reset, storedOrder(tempId, 7));
    }
}
