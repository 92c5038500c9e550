/*
 * Robolectric tests of the template picker. Each test stores template t1 with one personal-details
 * section holding the given json, opens the picker for it, and taps a template tile. Complete
 * details lead straight to the preview. Missing details lead to the missing-info screen under
 * request code 206, whose result either opens the profile in edit mode (when opened from home) or
 * closes the picker. The database is closed and its static handle cleared after each test.
 */
package com.raldatra.cvbuilder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import u3.DocumentItem;

@RunWith(RobolectricTestRunner.class)
public class TemplateSelectActivityTest {
    private final AppDataBase database = AppDataBase.getDatabase(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        database.close();
        AppDataBase.database = null;
    }

    /**
     * The personal json may be null. The fromHome flag is sent as Isfrommain and decides what
     * happens after the missing-info screen.
     */
    private TemplateSelectActivity openStoredResume(String personalJson, boolean fromHome) {
        database.getTemplateSectionDao().insert(new DocumentItem("t1", 100L));
        database.getTemplateDao().insert(new TemplateSection("s1", "t1", "Personal Details", 1, 1, 0, 0, 1, personalJson, 0, 1, 0, 1, 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateSelectActivity.class).putExtra("TEMP_ID", "t1").putExtra("Isfrommain", fromHome);
        return Robolectric.buildActivity(TemplateSelectActivity.class, intent).setup().get();
    }

    /**
     * Taps the tile at an adapter position that is laid out, and returns the activity it started
     * for a result.
     */
    private static ShadowActivity.IntentForResult tapTemplate(TemplateSelectActivity activity, int position) {
        activity.<RecyclerView>findViewById(R.id.recyclerView).findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void completeDetailsOpenThePreviewOfTheTappedTemplate() {
        TemplateSelectActivity activity = openStoredResume("{\"name\":\"Ann\",\"email\":\"ann@example.com\",\"phone\":\"555\"}", false);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Eleven templates are listed, and titles count from one: position 3 shows "4" and opens
        // "resume4".
        assertEquals(11, grid.getAdapter().getItemCount());
        assertEquals("4", ((TextView) grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.Txt_title)).getText().toString());

        // Name, email and phone are all present, so the tap goes straight to the preview for t1.
        ShadowActivity.IntentForResult opened = tapTemplate(activity, 3);
        assertEquals(ResumePreviewActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals("resume4", opened.intent.getStringExtra("RESUME_NO"));
        assertEquals("t1", opened.intent.getStringExtra("TEMP_ID"));

        // Back press returns 202 with Ischange set.
        activity.onBackPressed();
        assertEquals(202, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("Ischange", false));
    }

    @Test
    public void incompleteDetailsFromHomeGoThroughTheMissingDetailsScreenToTheProfile() {
        // The phone is missing and the picker was opened from home, so the tap opens the
        // missing-info screen under 206.
        TemplateSelectActivity activity = openStoredResume("{\"name\":\"Ann\",\"email\":\"ann@example.com\"}", true);
        ShadowActivity.IntentForResult opened = tapTemplate(activity, 0);
        assertEquals(MissingInfoActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(206, opened.requestCode);

        MissingInfoActivity missing = Robolectric.buildActivity(MissingInfoActivity.class, opened.intent).setup().get();
        missing.findViewById(R.id.Btn_add).performClick();
        assertEquals(206, shadowOf(missing).getResultCode());
        assertTrue(missing.isFinishing());

        // Passing that screen's 206 result back makes the picker start the profile for t1 in edit
        // mode.
        shadowOf(activity).receiveResult(opened.intent, 206, shadowOf(missing).getResultIntent());
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResumeProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("t1", profile.getStringExtra("TEMP_ID"));
        assertTrue(profile.getBooleanExtra("isEdit", false));
    }

    @Test
    public void missingDetailsOutsideHomeCloseTheTemplateScreen() {
        // No personal json at all, and not opened from home. Leaving the missing-info screen with
        // back, then returning its result under 206, finishes the picker.
        TemplateSelectActivity activity = openStoredResume(null, false);
        ShadowActivity.IntentForResult opened = tapTemplate(activity, 0);
        MissingInfoActivity missing = Robolectric.buildActivity(MissingInfoActivity.class, opened.intent).setup().get();
        missing.onBackPressed();

        shadowOf(activity).receiveResult(opened.intent, 206, shadowOf(missing).getResultIntent());
        assertTrue(activity.isFinishing());
    }
}
