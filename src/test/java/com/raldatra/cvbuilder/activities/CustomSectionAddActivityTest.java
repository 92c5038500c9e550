/*
 * Checks the custom section flow across three screens under Robolectric. The more-sections screen
 * starts the add screen with request 204, and the add screen starts the list editor with request
 * 202. Each result is fed back by hand with receiveResult. Intents and sections built by
 * SectionsMoreActivityTest helpers supply the starting state, and the database static is reset
 * after each test.
 */
package com.raldatra.cvbuilder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.template.TemplateSection;
import app.ui.material.MaterialCheckBox;

@RunWith(RobolectricTestRunner.class)
public class CustomSectionAddActivityTest {

    @After
    public void closeDatabase() {
        // The null check covers a test that never opened the database; the static is cleared
        // either way.
        if (AppDataBase.database != null) {
            AppDataBase.database.close();
        }
        AppDataBase.database = null;
    }

    /** Opens the add screen the way the more-sections screen's create button does. */
    private static ShadowActivity.IntentForResult openAddScreen(SectionsMoreActivity more) {
        // Clicking create only records the started intent on the shadow, so its target and request
        // code can be checked without a real launch.
        more.findViewById(R.id.Btn_create).performClick();
        ShadowActivity.IntentForResult add = shadowOf(more).getNextStartedActivityForResult();
        assertEquals(CustomSectionAddActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(204, add.requestCode);
        return add;
    }

    @Test
    public void creatingACustomSectionWithATitleAndOneItemBringsItToTheProfileResult() {
        // The more screen starts with sections of types 7 and 8 built by SectionsMoreActivityTest
        // helpers.
        SectionsMoreActivity more = Robolectric.buildActivity(SectionsMoreActivity.class,
                SectionsMoreActivityTest.moreIntent(false, SectionsMoreActivityTest.section(7), SectionsMoreActivityTest.section(8))).setup().get();
        ShadowActivity.IntentForResult add = openAddScreen(more);
        CustomSectionAddActivity activity = Robolectric.buildActivity(CustomSectionAddActivity.class, add.intent).setup().get();

        ((EditText) activity.findViewById(R.id.Edit_title)).setText("Hobbies");
        MaterialCheckBox showTitles = activity.findViewById(R.id.checkBox);
        // The checkbox's button must have a tint list set.
        assertNotNull(CompoundButtonCompat.getButtonTintList(showTitles));
        // After this single click the created section is expected to carry IsTitle 1.
        showTitles.performClick();
        RecyclerView icons = activity.findViewById(R.id.recylcerview);
        // Clicking the icon at adapter position 2 is expected to give ImgRes 3.
        icons.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.Btn_create).performClick();

        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ResumeOtherListActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(202, editor.requestCode);
        // The new section travels as the OtherDetail parcelable; detail type 50 is outside every
        // type that modelClass maps, so parseItem returns null for it.
        TemplateSection created = editor.intent.getParcelableExtra("OtherDetail");
        assertEquals("Hobbies", created.getDetailName());
        assertEquals(1, created.getIsCustom());
        assertEquals(1, created.getIsTitle());
        assertEquals(3, created.getImgRes());
        assertEquals(50, created.getDetailType());

        String json = "[{\"text\":\"Chess\"}]";
        // Delivers the editor's result for request 202 with the JSON; the add screen must then
        // finish with result code 204.
        shadowOf(activity).receiveResult(editor.intent, 202, new Intent().putExtra("json", json));
        assertEquals(204, shadowOf(activity).getResultCode());

        // Passes the add screen's result intent to the more screen as request 204; that screen
        // must finish with code 201, the iscustom flag, the section and its JSON, both inside the
        // section and as a separate extra.
        shadowOf(more).receiveResult(add.intent, 204, shadowOf(activity).getResultIntent());
        Intent result = shadowOf(more).getResultIntent();
        assertEquals(201, shadowOf(more).getResultCode());
        assertTrue(result.getBooleanExtra("iscustom", false));
        TemplateSection section = result.getParcelableExtra("Tempmodel");
        assertEquals("Hobbies", section.getDetailName());
        assertEquals(json, section.getJsonData());
        assertEquals(json, result.getStringExtra("json"));
    }

    @Test
    public void anEmptyTitleIsRefused() {
        // Only TEMP_LIST is supplied, with one type 7 section, since the refusal path needs no
        // more-sections screen.
        Intent intent = new Intent().putExtra("TEMP_LIST", new ArrayList<>(Arrays.asList(SectionsMoreActivityTest.section(7))));
        CustomSectionAddActivity activity = Robolectric.buildActivity(CustomSectionAddActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.Edit_title)).setText("   ");
        // A title of only spaces must count as empty: the screen shows the toast and starts no
        // activity.
        activity.findViewById(R.id.Btn_create).performClick();

        assertEquals("Please Enter Title", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
