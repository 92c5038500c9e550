/*
 * Robolectric tests for ResumePreviewActivity. storeResume writes a resume straight through the
 * DAOs: a DocumentItem under temp id "cv" and one TemplateSection per section with its items as
 * JSON. A test opens the activity with TEMP_ID and RESUME_NO extras and reads the HTML it handed
 * to its WebView through the shadow's getLastLoadDataWithBaseURL. The checks cover section order
 * and visibility, the download dialog, and style and setting choices that turn into CSS rules on
 * the page.
 */
package com.raldatra.cvbuilder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.template.TemplateSection;
import models.EducationItem;
import models.ExperienceItem;
import models.GenericItem;
import models.PersonalDetail;
import u3.DocumentItem;
import utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class ResumePreviewActivityTest {
    /**
     * Taken from the singleton when each test object is built; close() shuts it and clears the
     * static field so the next test's getDatabase does not get this closed instance back.
     */
    private final AppDataBase database = AppDataBase.getDatabase(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        database.close();
        AppDataBase.database = null;
    }

    /**
     * Every section is stored under temp id "cv" with section id "s" plus its type, and the type
     * fills several other positional fields. The value 1 - isMore means exactly one of those two
     * flags is set. The data goes in as JSON through FileUtils.toJson. The flag just before
     * originalId is 1 for types 8 and up. originalId sets the display position.
     */
    private void section(String name, int type, int originalId, int isMore, int isChecked, Object data) {
        database.getTemplateDao().insert(new TemplateSection("s" + type, "cv", name, type, type, isChecked, isMore, 1 - isMore,
                FileUtils.toJson(data), type >= 8 ? 1 : 0, originalId, 0, type, type));
    }

    private static ArrayList<Object> list(Object... items) {
        // Wraps the items in a plain ArrayList so the stored JSON is a list even for one item or
        // none.
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A resume whose user put experience (renamed "Work History") before education. */
    private void storeResume() {
        database.getTemplateSectionDao().insert(new DocumentItem("cv", 1L));
        section("Personal Details", 1, 1, 0, 0, new PersonalDetail("Ada Lovelace", "", "ada@example.com", "555 0101", "", "", "", ""));
        EducationItem school = new EducationItem();
        school.setDegree("Mathematics");
        section("Education", 2, 3, 0, 0, list(school));
        ExperienceItem job = new ExperienceItem();
        job.setTitle("Analyst");
        // Markup in the details is later found verbatim on the page, so the details go into the
        // HTML unescaped.
        job.setDetails("<b>Engines</b>");
        // Work History has type 3 but originalId 2, and Education has type 2 but originalId 3.
        // This is how experience is made to come before education.
        section("Work History", 3, 2, 0, 0, list(job));
        // Skills has no items; the test expects its heading to be absent from the page.
        section("Skills", 4, 4, 0, 0, list());
        GenericItem language = new GenericItem();
        language.setText("French");
        // Both are extra sections: Languages is checked and appears, while Interests is not
        // checked and is left out even though it has an item.
        section("Languages", 12, 5, 1, 1, list(language));
        section("Interests", 8, 6, 1, 0, list(language));
    }

    private ResumePreviewActivity open(String resumeNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumePreviewActivity.class)
                .putExtra("TEMP_ID", "cv").putExtra("RESUME_NO", resumeNo);
        return Robolectric.buildActivity(ResumePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void pageShowsTheResumeSectionsInTheUsersOrder() {
        storeResume();
        // The same content and order checks must hold for two different template numbers,
        // including a two-digit one.
        for (String resumeNo : new String[]{"resume1", "resume10"}) {
            ResumePreviewActivity activity = open(resumeNo);
            assertEquals("Template", activity.getSupportActionBar().getTitle());
            String page = shadowOf(activity.binding.privacyWebView).getLastLoadDataWithBaseURL().data;

            assertTrue(page.contains("Ada Lovelace"));
            assertTrue(page.contains("ada@example.com"));
            // The angle brackets match the heading text as element content, not as a stray
            // substring. The chain checks that heading, job title, details, Education heading and
            // degree appear in that order.
            int work = page.indexOf(">Work History<");
            assertTrue(work > 0 && work < page.indexOf("Analyst") && page.indexOf("Analyst") < page.indexOf("<b>Engines</b>"));
            assertTrue(page.indexOf("<b>Engines</b>") < page.indexOf(">Education<") && page.indexOf(">Education<") < page.indexOf("Mathematics"));
            assertTrue(page.contains(">Languages<") && page.contains("French"));
            assertFalse(page.contains(">Skills<"));
            assertFalse(page.contains(">Interests<"));
        }
    }

    @Test
    public void downloadSavesThePageAndOpensTheSavedPdfList() {
        storeResume();
        ResumePreviewActivity activity = open("resume2");

        // The download button opens a confirm dialog, and Btn_view confirms it. Idling runs the
        // posted save, which closes the dialog, creates the ResumePDF folder and starts the
        // saved-PDF list.
        activity.findViewById(R.id.Btn_download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.Btn_view).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertTrue(new File(FileUtils.getRootPath(activity), "ResumePDF").isDirectory());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResumePdfGeneratedActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Taps a row of an open sheet, which shows a dialog of options; picking an entry by position
     * must close that dialog.
     */
    private static void pick(Dialog sheet, int row, int option) {
        sheet.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = dialog.findViewById(R.id.list_options);
        options.performItemClick(null, option, option);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickedStyleAndSettingOptionsBecomeRulesOnThePage() {
        storeResume();
        ResumePreviewActivity activity = open("resume3");

        shadowOf(activity).clickMenuItem(R.id.menuview1);
        Dialog styleSheet = ShadowDialog.getLatestDialog();
        // Font size is picked twice and only the second pick survives: the page has the 14pt rule
        // and no 11pt one, so a new pick replaces the rule and does not add to it.
        pick(styleSheet, R.id.lin_fontsize, 1);
        pick(styleSheet, R.id.lin_fontsize, 3);
        pick(styleSheet, R.id.lin_fontstyle, 0);
        // menuview opens the settings sheet; its page-break choice becomes a page-break-before
        // rule on sections and table rows.
        shadowOf(activity).clickMenuItem(R.id.menuview);
        pick(ShadowDialog.getLatestDialog(), R.id.lin_pagebreak, 2);

        String page = shadowOf(activity.binding.privacyWebView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("Ada Lovelace"));
        assertTrue(page.contains("body { font-size: 14pt; }"));
        assertFalse(page.contains("font-size: 11pt"));
        assertTrue(page.contains("body { font-family: sans-serif; }"));
        assertTrue(page.contains(".section, tr { page-break-before: always; }"));
    }
}
