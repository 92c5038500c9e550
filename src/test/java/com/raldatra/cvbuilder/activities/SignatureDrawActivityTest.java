/*
 * Robolectric tests of the signature pad. Each test seeds template "t" with one signature section
 * (type 14), opens the screen in edit mode with that section, draws a stroke from synthetic touch
 * events and saves. It then checks the returned SignatureModel, the PNG written to storage and the
 * json written back to the section row. Later tests reopen the stored section to cover showing the
 * saved image, signing again, deleting from the toolbar menu, and duplicate sections that point at
 * one file. Each test gets its own database field, which is closed after the test, and the static
 * handle is cleared.
 */
package com.raldatra.cvbuilder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.binding.SignatureBinding;
import app.template.TemplateSection;

import com.raldatra.cvbuilder.AppDataBase;
import com.raldatra.cvbuilder.R;

import models.SignatureModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import u3.DocumentItem;
import utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Native graphics mode makes Canvas drawing and PNG encoding real, so the saved file has pixels
 * that drawnPixels can count.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureDrawActivityTest {
    /**
     * JUnit creates a new instance for each test, so this handle is fetched before each test, and
     * close() shuts it afterwards.
     */
    private final AppDataBase database = AppDataBase.getDatabase(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        database.close();
        AppDataBase.database = null;
    }

    /**
     * Reads the section back from the database, not from the inserted object, so assertions see
     * what the activity wrote.
     */
    private TemplateSection storedSection() {
        return database.getTemplateDao().getSectionsByTempId("t").get(0);
    }

    private SignatureDrawActivity open() {
        return open(storedSection());
    }

    private SignatureDrawActivity open(TemplateSection section) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureDrawActivity.class);
        intent.putExtra("TEMP_LIST", section);
        intent.putExtra("isEdit", true);
        return Robolectric.buildActivity(SignatureDrawActivity.class, intent).setup().get();
    }

    /**
     * The template gets date 100 so a save can be shown to raise it. The section's json is empty,
     * so the screen opens on the blank pad rather than on an image.
     */
    private SignatureDrawActivity openNew() {
        database.getTemplateSectionDao().insert(new DocumentItem("t", 100L));
        database.getTemplateDao().insert(new TemplateSection("t-s", "t", "Signature", 14, 14, 1, 1, 0, "", 0, 14, 0, 14, 14));
        return open();
    }

    /**
     * One stroke: down at (20,20), moves to (60,40) and (100,20), up at (100,20), with event times
     * 10 ms apart from a single base time.
     */
    private static void stroke(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 20, 0));
    }

    /**
     * Decodes the PNG and counts pixels whose alpha is not zero. A cleared pad gives 0, while one
     * stroke gives more than 50.
     */
    private static int drawnPixels(File png) throws IOException {
        byte[] bytes = Files.readAllBytes(png.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int drawn = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // The unsigned shift keeps only the top byte of the ARGB int, which is the alpha.
                if (bitmap.getPixel(x, y) >>> 24 != 0) {
                    drawn++;
                }
            }
        }
        return drawn;
    }

    /**
     * Saving must finish the screen with result code 205 and put the model under "Signature".
     * Every caller relies on both.
     */
    private static SignatureModel drawAndSave(SignatureDrawActivity activity) {
        stroke(activity.binding.drawingView);
        activity.binding.saveCard.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(205, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getParcelableExtra("Signature");
    }

    /**
     * The file name is appended to the storage path with no separator added.
     */
    private static File png(SignatureDrawActivity activity, SignatureModel model) {
        return new File(FileUtils.getStoragePath(activity) + model.getFileName());
    }

    /**
     * Opens the delete item from the toolbar menu, confirms in the dialog that appears, and checks
     * that the dialog has closed.
     */
    private void deleteFromMenu(SignatureDrawActivity activity) {
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.menudelete, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.Create_Btn).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void strokeSavedAsPngIsReturnedAndStoredInTheSection() throws IOException {
        SignatureDrawActivity activity = openNew();
        assertEquals(View.VISIBLE, activity.binding.signView.getVisibility());
        assertEquals(View.GONE, activity.binding.imageLayout.getVisibility());

        // A saved stroke gives a PNG name, a file with visible pixels, the same json in the
        // section row, and a template date later than the seeded 100.
        SignatureModel model = drawAndSave(activity);

        assertTrue(model.hasSignature());
        assertTrue(model.getFileName().endsWith(".png"));
        assertTrue(drawnPixels(png(activity, model)) > 50);
        assertEquals(model.getJson(), storedSection().getJsonData());
        assertTrue(database.getTemplateDao().getTemplates().get(0).getDate() > 100L);
    }

    @Test
    public void clearEmptiesThePad() throws IOException {
        SignatureDrawActivity activity = openNew();
        stroke(activity.binding.drawingView);
        // Reset empties the pad, so the save that follows still writes a PNG but with no drawn
        // pixels.
        activity.binding.resetButton.performClick();

        activity.binding.saveCard.performClick();
        SignatureModel model = shadowOf(activity).getResultIntent().getParcelableExtra("Signature");
        assertEquals(0, drawnPixels(png(activity, model)));
    }

    @Test
    public void cancelLeavesWithoutAResult() {
        SignatureDrawActivity activity = openNew();
        stroke(activity.binding.drawingView);
        // Cancel finishes with RESULT_CANCELED, and the section's json stays empty even though a
        // stroke was drawn.
        activity.binding.btnCancel.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("", storedSection().getJsonData());
    }

    @Test
    public void reopeningShowsTheStoredSignatureAndSigningAgainReplacesIt() throws InterruptedException {
        SignatureDrawActivity first = openNew();
        File old = png(first, drawAndSave(first));
        SignatureDrawActivity activity = open();
        SignatureBinding binding = activity.binding;

        // With a stored signature, the screen opens on the image view instead of the pad.
        assertEquals(View.VISIBLE, binding.imageLayout.getVisibility());
        assertEquals(View.GONE, binding.signView.getVisibility());
        // The image loads off the main thread, so the loop polls for up to 100 × 20 ms, about two
        // seconds, until a drawable appears.
        for (int i = 0; i < 100 && binding.signImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(binding.signImage.getDrawable());

        // Signing again switches back to the pad. The looper is then idled 100 ms so posted work
        // runs before the new stroke.
        binding.btnReSign.performClick();
        assertEquals(View.VISIBLE, binding.signView.getVisibility());
        assertEquals(View.GONE, binding.imageLayout.getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        SignatureModel model = drawAndSave(activity);
        // Saving a new signature removes the old PNG, because only this section referred to it.
        assertFalse(old.exists());
        assertTrue(png(activity, model).exists());
        assertEquals(model.getJson(), storedSection().getJsonData());
    }

    @Test
    public void deleteRemovesTheFileAndClearsTheStoredSignature() {
        SignatureDrawActivity first = openNew();
        File file = png(first, drawAndSave(first));
        SignatureDrawActivity activity = open();

        // Deleting removes the file and empties the section's json straight away.
        deleteFromMenu(activity);
        assertFalse(file.exists());
        assertEquals("", storedSection().getJsonData());

        // Leaving the image view after a delete returns 205 with an empty model: the file name is
        // "" and hasSignature is false.
        activity.binding.btnCancelImage.performClick();
        assertEquals(205, shadowOf(activity).getResultCode());
        SignatureModel model = shadowOf(activity).getResultIntent().getParcelableExtra("Signature");
        assertEquals("", model.getFileName());
        assertFalse(model.hasSignature());
    }

    @Test
    public void signingAgainAfterDeleteWritesTheNewPng() throws IOException {
        drawAndSave(openNew());
        SignatureDrawActivity activity = open();
        // After a delete, signing again must still produce a PNG with real pixels.
        deleteFromMenu(activity);
        activity.binding.btnReSign.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        SignatureModel model = drawAndSave(activity);
        assertTrue(drawnPixels(png(activity, model)) > 50);
    }

    @Test
    public void signingAgainOrDeletingInADuplicateKeepsTheFileTheOriginalNames() {
        SignatureDrawActivity first = openNew();
        File original = png(first, drawAndSave(first));
        // Copies t2 and t3 take the same json, so all three sections name one PNG.
        for (String copy : new String[]{"t2", "t3"}) {
            database.getTemplateSectionDao().insert(new DocumentItem(copy, 100L));
            database.getTemplateDao().insert(new TemplateSection(copy + "-s", copy, "Signature", 14, 14, 1, 1, 0, storedSection().getJsonData(), 0, 14, 0, 14, 14));
        }

        SignatureDrawActivity resigned = open(database.getTemplateDao().getSectionsByTempId("t2").get(0));
        resigned.binding.btnReSign.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drawAndSave(resigned);
        // Signing again in t2 must keep the shared file, because t still refers to it.
        assertTrue(original.exists());

        SignatureDrawActivity deleting = open(database.getTemplateDao().getSectionsByTempId("t3").get(0));
        // Deleting in t3 empties only t3's json and returns to the pad, and the shared file
        // remains.
        deleteFromMenu(deleting);
        assertEquals(View.VISIBLE, deleting.binding.signView.getVisibility());
        assertEquals("", database.getTemplateDao().getSectionsByTempId("t3").get(0).getJsonData());
        assertTrue(original.exists());
    }
}
