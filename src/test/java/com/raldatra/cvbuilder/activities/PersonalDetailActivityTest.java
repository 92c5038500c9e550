/*
 * These tests cover the personal-details editor under Robolectric, with native graphics so bitmaps
 * are really encoded and decoded. Each test opens the screen with the section and isEdit flag,
 * types into the fields and saves through the options menu. A new resume (isEdit false) is checked
 * through the returned result. An edit is checked through the section JSON stored in the database.
 * The photo flow answers the image chooser with a file URI, runs a real CropImageActivity on the
 * crop intent it gets, and feeds that screen's result back.
 */
package com.raldatra.cvbuilder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.template.TemplateSection;
import models.PersonalDetail;
import u3.DocumentItem;
import utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalDetailActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Opened per test instance and closed again in close().
     */
    private final AppDataBase database = AppDataBase.getDatabase(app);

    @After
    public void close() {
        database.close();
        AppDataBase.database = null;
    }

    /** What ResumeProfileActivity sends when the personal-details tile is tapped. */
    private Activity open(TemplateSection section, boolean isEdit) {
        // setup() runs create through resume, so the fields are already filled from the section
        // when this returns.
        Intent intent = new Intent(app, PersonalDetailActivity.class).putExtra("PersonalDetail", section).putExtra("isEdit", isEdit);
        return Robolectric.buildActivity(PersonalDetailActivity.class, intent).setup().get();
    }

    private TemplateSection stored(String json) {
        // The section is read back from the DAO so the screen opens with the row as stored, not
        // with the object built here.
        database.getTemplateSectionDao().insert(new DocumentItem("cv", 100L));
        database.getTemplateDao().insert(new TemplateSection("s1", "cv", "Personal Details", 1, 1, 0, 0, 1, json, 0, 1, 0, 1, 1));
        return database.getTemplateDao().getSectionsByTempId("cv").get(0);
    }

    private PersonalDetail storedDetail() {
        // Reads the section each call and parses it as type 1, so it reflects whatever the last
        // save wrote.
        return (PersonalDetail) FileUtils.parseItem(database.getTemplateDao().getJsonDataBySection("cv", 1, "s1"), 1);
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void save(Activity activity) {
        // Uses the options menu Robolectric recorded, the same path as tapping save in the
        // toolbar.
        activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().findItem(R.id.save));
    }

    /** Picks the file in the picker and runs the crop screen; returns the crop screen's result code. */
    private int pickAndCrop(Activity activity, File picked) {
        activity.findViewById(R.id.Img_pick).performClick();
        ShadowActivity screen = shadowOf(activity);
        Intent picker = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        screen.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent crop = screen.getNextStartedActivityForResult().intent;
        // Only create() runs because the crop screen finishes during create, as the next assertion
        // requires. Its result code and intent are therefore already set.
        Activity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        assertTrue(cropScreen.isFinishing());
        screen.receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        // Lets work posted after the crop result run, such as showing the photo and its delete
        // icon.
        ShadowLooper.idleMainLooper();
        return shadowOf(cropScreen).getResultCode();
    }

    @Test
    public void savingNewDetailsReturnsThemToTheProfileScreen() {
        // Default section 0 with isEdit false is a new resume, so saving returns the data and
        // writes nothing.
        Activity activity = open(FileUtils.getDefaultSections().get(0), false);
        type(activity, R.id.Edit_name, "Ann Lee");
        type(activity, R.id.Edit_email, "ann@example.com");
        // Whitespace only; the returned phone is expected as "", so input is trimmed before
        // saving.
        type(activity, R.id.Edit_phone, "   ");
        save(activity);

        assertTrue(activity.isFinishing());
        assertEquals(202, shadowOf(activity).getResultCode());
        PersonalDetail detail = shadowOf(activity).getResultIntent().getParcelableExtra("TEMP_LIST");
        assertEquals("Ann Lee", detail.getName());
        assertEquals("", detail.getPhone());
        // Round-trips through toJson and parseItem. The website, never typed, comes back as ""
        // rather than null.
        PersonalDetail fromJson = (PersonalDetail) FileUtils.parseItem(detail.toJson(), 1);
        assertEquals("ann@example.com", fromJson.getEmail());
        assertEquals("", fromJson.getWebsite());
        assertTrue(database.getTemplateDao().getTemplates().isEmpty());
    }

    @Test
    public void editingStoredDetailsWritesTheSectionAndReopeningShowsThem() {
        TemplateSection section = stored("{\"name\":\"Ann\",\"address\":\"1 Road\",\"email\":\"a@b.c\",\"phone\":\"123\","
                + "\"dob\":\"1990\",\"website\":\"ann.dev\",\"links\":\"gh/ann\"}");
        Activity activity = open(section, true);
        assertEquals("1 Road", text(activity, R.id.Edit_address));
        assertEquals("gh/ann", text(activity, R.id.Edit_links));
        // The stored JSON has no imagePath, so the photo delete icon stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.Img_delete).getVisibility());

        type(activity, R.id.Edit_name, "Ann Lee");
        type(activity, R.id.Edit_dob, "");
        save(activity);

        assertTrue(activity.isFinishing());
        assertEquals("Ann Lee", storedDetail().getName());
        assertEquals("", storedDetail().getDob());
        // Saving also moves the document's date away from the seeded 100.
        assertNotEquals(100L, database.getTemplateDao().getTemplates().get(0).getDate());
        Activity reopened = open(section, true);
        assertEquals("Ann Lee", text(reopened, R.id.Edit_name));
        assertEquals("123", text(reopened, R.id.Edit_phone));
    }

    @Test
    public void aPickedImageIsCroppedSavedAndShown() throws IOException {
        // Any AsyncTask the screens start runs on the calling thread, so the crop's bitmap work is
        // done before the result is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File picked = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 60×40 PNG, so the crop screen has a decodable image.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = open(stored("{\"name\":\"Ann\"}"), true);

        assertEquals(Activity.RESULT_OK, pickAndCrop(activity, picked));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Img_delete).getVisibility());
        save(activity);

        // The stored imagePath is a file name inside the app's image directory.
        File photo = new File(FileUtils.getImageDirectory(app), storedDetail().getImagePath());
        assertTrue(photo.isFile());
        try (FileInputStream in = new FileInputStream(photo)) {
            Bitmap square = BitmapFactory.decodeStream(in);
            // The 60×40 source is expected back as a 40×40 square, the size of its shorter side.
            assertEquals(40, square.getWidth());
            assertEquals(40, square.getHeight());
        }
    }

    @Test
    public void removingThePhotoStoresNoImage() {
        Activity activity = open(stored("{\"name\":\"Ann\",\"imagePath\":\"old.jpg\"}"), true);
        View delete = activity.findViewById(R.id.Img_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        // The delete icon hides itself, and the following save replaces old.jpg with an empty
        // imagePath.
        assertEquals(View.GONE, delete.getVisibility());
        save(activity);
        assertEquals("", storedDetail().getImagePath());
    }

    @Test
    public void aCancelledPickOrAnUnreadableImageLeavesThePhotoAsItWas() throws IOException {
        Activity activity = open(stored("{\"name\":\"Ann\"}"), true);
        activity.findViewById(R.id.Img_pick).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // A cancelled pick with null data must start no crop screen.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        File notAnImage = new File(app.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notAnImage)) {
            out.write("not an image".getBytes());
        }
        // A text file is not a decodable image, so the crop screen returns 204 and the photo stays
        // empty.
        assertEquals(204, pickAndCrop(activity, notAnImage));
        assertEquals(View.GONE, activity.findViewById(R.id.Img_delete).getVisibility());
        save(activity);
        assertEquals("", storedDetail().getImagePath());
    }
}
