/*
 * These tests cover the list editor for multi-entry resume sections under Robolectric, on a tall
 * screen so several rows are laid out at once. Each test opens the screen with a section and an
 * isEdit flag. A stored section in edit mode writes its JSON to the database. A default section
 * with isEdit false returns TYPE, json and TEMP_LIST in a result. Rows are filled, added with
 * Btn_Add, reordered with Sort_up and removed through a confirm sheet. Details text is styled
 * through a formatting bar shown only while a rich editor has focus, and saving goes through the
 * toolbar menu.
 */
package com.raldatra.cvbuilder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;
import com.raldatra.cvbuilder.helpers.RichEditor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.template.TemplateSection;
import models.ExperienceItem;
import u3.DocumentItem;
import utils.FileUtils;

/**
 * The w400dp-h2000dp qualifier gives enough height for every row used here to be laid out, so
 * findViewHolderForAdapterPosition finds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ResumeOtherListActivityTest {
    private final AppDataBase database = AppDataBase.getDatabase(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        database.close();
        AppDataBase.database = null;
    }

    private ResumeOtherListActivity open(TemplateSection section, boolean isEdit) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeOtherListActivity.class);
        intent.putExtra("OtherDetail", section);
        intent.putExtra("isEdit", isEdit);
        ResumeOtherListActivity activity = Robolectric.buildActivity(ResumeOtherListActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static View row(ResumeOtherListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recylcerview);
        // Throws if the row at that position has not been laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(View row, int id, String text) {
        ((EditText) row.findViewById(id)).setText(text);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void menu(ResumeOtherListActivity activity, int id) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Calls onOptionsItemSelected with the toolbar's own item, then idles so posted work such
        // as finishing has run.
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(id));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void educationRowsAddedMovedAndSavedComeBackOnReopening() {
        database.getTemplateSectionDao().insert(new DocumentItem("t1", 100L));
        // The JSON is null, yet row 0 is typed into at once, so a section without entries opens
        // with one empty row.
        TemplateSection section = new TemplateSection("s2", "t1", "Education", 2, 2, 0, 0, 1, null, 0, 2, 0, 2, 2);
        database.getTemplateDao().insert(section);

        ResumeOtherListActivity activity = open(section, true);
        assertEquals("Education", activity.getSupportActionBar().getTitle());
        type(row(activity, 0), R.id.Edit_degree, "BSc");
        type(row(activity, 0), R.id.Edit_school, "City University");
        click(activity.findViewById(R.id.Btn_Add));
        type(row(activity, 1), R.id.Edit_degree, "MSc");
        type(row(activity, 1), R.id.Edit_grade, "Merit");
        // Sort_up on row 1 moves MSc above BSc; the reopened screen must show MSc first.
        click(row(activity, 1).findViewById(R.id.Sort_up));
        menu(activity, R.id.save);

        assertTrue(activity.isFinishing());
        // Edit mode stores the section JSON and bumps the document date past 100.
        assertTrue(database.getTemplateDao().getJsonDataBySection("t1", 2, "s2").contains("\"degree\":\"MSc\""));
        assertTrue(database.getTemplateDao().getTemplates().get(0).getDate() > 100L);

        ResumeOtherListActivity reopened = open(section, true);
        // The row label is "Education" plus two spaces and the one-based row number.
        assertEquals("Education  1", text(row(reopened, 0), R.id.Txt_edu));
        assertEquals("MSc", text(row(reopened, 0), R.id.Edit_degree));
        assertEquals("Merit", text(row(reopened, 0), R.id.Edit_grade));
        assertEquals("BSc", text(row(reopened, 1), R.id.Edit_degree));
        assertEquals("City University", text(row(reopened, 1), R.id.Edit_school));
    }

    @Test
    public void experienceOfANewResumeIsReturnedAndReopensWithItsDetails() {
        ResumeOtherListActivity activity = open(FileUtils.getDefaultSections().get(2), false);
        type(row(activity, 0), R.id.Edit_jtitle, "Manager");
        type(row(activity, 0), R.id.Editor_details, "Led a team");
        click(activity.findViewById(R.id.Btn_Add));
        type(row(activity, 1), R.id.Edit_jtitle, "Intern");
        click(row(activity, 1).findViewById(R.id.Sort_up));
        menu(activity, R.id.save);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(202, shadowOf(activity).getResultCode());
        // The string and the parcelable forms must serialize to the same JSON.
        assertEquals(3, result.getIntExtra("TYPE", 0));
        String json = result.getStringExtra("json");
        assertEquals(json, ((ExperienceItem) result.getParcelableExtra("TEMP_LIST")).toJson());

        // Storing the returned JSON shows that the result round-trips into a reopened editor,
        // including the moved row order.
        TemplateSection stored = new TemplateSection("s3", "t1", "Experience", 3, 3, 0, 0, 1, json, 0, 3, 0, 3, 3);
        database.getTemplateDao().insert(stored);
        ResumeOtherListActivity reopened = open(stored, true);
        assertEquals("Intern", text(row(reopened, 0), R.id.Edit_jtitle));
        assertEquals("Manager", text(row(reopened, 1), R.id.Edit_jtitle));
        assertEquals("Led a team", text(row(reopened, 1), R.id.Editor_details));
    }

    @Test
    public void aligningOneParagraphKeepsTheOtherParagraphsAlignment() {
        ResumeOtherListActivity activity = open(FileUtils.getDefaultSections().get(2), false);
        RichEditor editor = row(activity, 0).findViewById(R.id.Editor_details);
        editor.requestFocus();
        editor.setText("Led a team\nHired six");
        // Select all and center aligns both paragraphs. The caret is then set inside the first
        // paragraph, so the right alignment must change only "Led a team" and leave "Hired six"
        // centered.
        editor.selectAll();
        click(activity.findViewById(R.id.action_align_center));
        editor.setSelection(2);
        click(activity.findViewById(R.id.action_align_right));
        assertTrue(editor.getHtml(), editor.getHtml().contains("text-align:center;\">Hired six"));
        assertTrue(editor.getHtml(), editor.getHtml().contains("text-align:end;\">Led a team"));
    }

    @Test
    public void formattingBarShowsForTheDetailsAndFormatsTheSelectedRow() {
        ResumeOtherListActivity activity = open(FileUtils.getDefaultSections().get(2), false);
        // The bar starts hidden and appears only once a details editor in any row, here the added
        // row 1, takes focus.
        View formatBar = activity.findViewById(R.id.ll_style);
        assertEquals(View.GONE, formatBar.getVisibility());
        click(activity.findViewById(R.id.Btn_Add));
        RichEditor editor = row(activity, 1).findViewById(R.id.Editor_details);
        editor.requestFocus();
        assertEquals(View.VISIBLE, formatBar.getVisibility());
        editor.setText("Led a team");
        editor.selectAll();
        click(activity.findViewById(R.id.action_bold));
        click(activity.findViewById(R.id.action_align_center));
        assertTrue(editor.getHtml(), editor.getHtml().contains("text-align:center;\"><b>Led a team</b>"));

        // Focusing a plain title field hides the bar again. The saved details of entry 1 must
        // still hold the bold markup.
        row(activity, 1).findViewById(R.id.Edit_jtitle).requestFocus();
        assertEquals(View.GONE, formatBar.getVisibility());
        menu(activity, R.id.save);
        String json = shadowOf(activity).getResultIntent().getStringExtra("json");
        assertTrue(new Gson().fromJson(json, ExperienceItem[].class)[1].getDetails().contains("<b>Led a team</b>"));
    }

    @Test
    public void deletingTheRowBeingFormattedHidesTheFormattingBar() {
        ResumeOtherListActivity activity = open(FileUtils.getDefaultSections().get(2), false);
        // Removing the row whose editor has focus must hide the bar even though no other view took
        // focus.
        row(activity, 0).findViewById(R.id.Editor_details).requestFocus();
        click(row(activity, 0).findViewById(R.id.Img_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.Create_Btn));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_style).getVisibility());
    }

    @Test
    public void projectDescriptionComesBackOnReopening() {
        ResumeOtherListActivity activity = open(FileUtils.getDefaultSections().get(6), false);
        type(row(activity, 0), R.id.Edit_title, "Recipe app");
        type(row(activity, 0), R.id.Editor_details, "An app to share recipes");
        menu(activity, R.id.save);

        String json = shadowOf(activity).getResultIntent().getStringExtra("json");
        // Stored as a Projects section so the returned JSON is read back by a reopened editor.
        TemplateSection stored = new TemplateSection("s7", "t1", "Projects", 7, 7, 0, 1, 0, json, 0, 7, 0, 7, 7);
        database.getTemplateDao().insert(stored);
        ResumeOtherListActivity reopened = open(stored, true);
        assertEquals("Recipe app", text(row(reopened, 0), R.id.Edit_title));
        assertEquals("An app to share recipes", text(row(reopened, 0), R.id.Editor_details));
    }

    @Test
    public void skillLevelIsSaved() {
        ResumeOtherListActivity activity = open(FileUtils.getDefaultSections().get(3), false);
        type(row(activity, 0), R.id.Edit_title, "Java");
        // Choosing radio_four is expected to store the level as 4 right after the name in the
        // skill JSON.
        click(row(activity, 0).findViewById(R.id.radio_four));
        menu(activity, R.id.save);
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("json").contains("\"name\":\"Java\",\"level\":4"));
    }

    @Test
    public void deleteSheetRemovesTheRowOnlyOnConfirm() {
        ResumeOtherListActivity activity = open(FileUtils.getDefaultSections().get(1), false);
        click(activity.findViewById(R.id.Btn_Add));
        type(row(activity, 1), R.id.Edit_degree, "MSc");
        RecyclerView list = activity.findViewById(R.id.recylcerview);

        click(row(activity, 0).findViewById(R.id.Img_delete));
        // Cancel must leave both rows. Confirm closes the sheet and removes row 0, so MSc moves up
        // to position 0.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.Btn_cancle));
        assertEquals(2, list.getAdapter().getItemCount());

        click(row(activity, 0).findViewById(R.id.Img_delete));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.Create_Btn));
        assertFalse(sheet.isShowing());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("MSc", text(row(activity, 0), R.id.Edit_degree));
    }

    @Test
    public void helpSheetShowsTheExamplesOfTheSectionType() {
        ResumeOtherListActivity activity = open(FileUtils.getDefaultSections().get(5), false);
        // menuview1 opens a help sheet whose title and examples depend on the section, here
        // references.
        menu(activity, R.id.menuview1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("References examples", ((TextView) sheet.findViewById(R.id.Txt_title)).getText().toString());
        assertEquals("Example 1", ((TextView) sheet.findViewById(R.id.Edit_title)).getText().toString());
        assertTrue(((TextView) sheet.findViewById(R.id.Edit_titlein)).getText().toString().startsWith("Jane Smith"));
        assertEquals("Example 2", ((TextView) sheet.findViewById(R.id.Edit_title2)).getText().toString());
    }

    @Test
    public void objectivePickerReplacesTheSectionsObjective() {
        ResumeOtherListActivity activity = open(FileUtils.getDefaultSections().get(4), false);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The objective section hides the help item and relabels the add button, which starts
        // ResumeObjectiveActivity instead of adding a row.
        assertFalse(toolbar.getMenu().findItem(R.id.menuview1).isVisible());
        assertEquals("Select Objective", ((TextView) activity.findViewById(R.id.Txt_add)).getText().toString());
        click(activity.findViewById(R.id.Btn_Add));

        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResumeObjectiveActivity.class.getName(), request.getComponent().getClassName());
        ResumeObjectiveActivity picker = Robolectric.buildActivity(ResumeObjectiveActivity.class, request).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView objectives = picker.findViewById(R.id.recylcerview);
        // The text shown in the picker's second row is clicking's expected result; the click
        // returns 202 with the choice.
        String chosen = text(objectives.findViewHolderForAdapterPosition(1).itemView, R.id.Txt_date);
        click(objectives.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(202, shadowOf(picker).getResultCode());

        // Feeding the picker's result back must replace row 0's title with the chosen objective,
        // and saving must carry it in the JSON.
        shadowOf(activity).receiveResult(request, 202, shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(chosen, ((TextInputLayout) row(activity, 0).findViewById(R.id.TxtTitle)).getEditText().getText().toString());
        menu(activity, R.id.save);
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("json").contains(chosen));
    }
}
