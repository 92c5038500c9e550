/*
 * Robolectric tests for the saved-PDF list. Each test puts empty files with chosen modification
 * times into the ResumePDF folder under FileUtils.getRootPath, then starts
 * ResumePdfGeneratedActivity. The activity fills its list off the main thread, so openList polls
 * until rows are both counted and laid out before any row is read. The tests then drive the sort
 * menu item, the row popup's delete and a row tap. A last test checks the toolbar title and back
 * press of PdfViewActvity.
 */
package com.raldatra.cvbuilder.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.raldatra.cvbuilder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class ResumePdfGeneratedActivityTest {
    /**
     * Folder the activity lists; it is made again before every test, and the files in it are the
     * only input the list sees.
     */
    private File pdfFolder;

    @Before
    public void makeFolder() {
        pdfFolder = new File(FileUtils.getRootPath(RuntimeEnvironment.getApplication()) + "/ResumePDF");
        // mkdirs returns false when the folder already exists, which is harmless here; the folder
        // must exist before createNewFile in pdf can succeed.
        pdfFolder.mkdirs();
    }

    /**
     * Creates an empty file and sets its modification time afterwards, so the list order follows
     * the times given and not the order the files were created.
     */
    private File pdf(String name, long modified) throws IOException {
        File file = new File(pdfFolder, name);
        file.createNewFile();
        file.setLastModified(modified);
        return file;
    }

    /**
     * Polls up to 200 times with 10 ms sleeps, roughly two seconds. Each round idles the main
     * looper so results posted from a background thread get applied. On timeout it returns
     * silently and the caller's asserts fail instead.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Waits on the child count as well as the adapter count, because
     * findViewHolderForAdapterPosition only finds rows that have been laid out; an adapter that
     * already has its items is not enough.
     */
    private ResumePdfGeneratedActivity openList(int expectedRows) throws InterruptedException {
        ResumePdfGeneratedActivity activity = Robolectric.buildActivity(ResumePdfGeneratedActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recylcerview);
        waitFor(() -> list.getAdapter().getItemCount() == expectedRows && list.getChildCount() == expectedRows);
        return activity;
    }

    /**
     * Throws a NullPointerException if the row at position is not laid out, which is why openList
     * waits for the children.
     */
    private static String rowName(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.Txt_pdfname)).getText().toString();
    }

    @Test
    public void listsNewestFirstAndTheSortItemReversesTheOrder() throws Exception {
        // Times of 1, 3 and 2 million ms give the newest-first order b (3M), c (2M), a (1M); only
        // the two ends are checked before sorting.
        pdf("Resume_a.pdf", 1_000_000L);
        pdf("Resume_b.pdf", 3_000_000L);
        pdf("Resume_c.pdf", 2_000_000L);
        ResumePdfGeneratedActivity activity = openList(3);
        RecyclerView list = activity.findViewById(R.id.recylcerview);
        assertEquals("Resume_b.pdf", rowName(list, 0));
        assertEquals("Resume_a.pdf", rowName(list, 2));

        // The sort item flips the list to oldest first, a, c, b. The idle lets the adapter refresh
        // before rows are read.
        shadowOf(activity).clickMenuItem(R.id.sortupdown);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Resume_a.pdf", rowName(list, 0));
        assertEquals("Resume_c.pdf", rowName(list, 1));
        assertEquals("Resume_b.pdf", rowName(list, 2));
    }

    @Test
    public void deleteRemovesTheFileAndItsRowAndShowsNoDataAfterTheLast() throws Exception {
        File file = pdf("Resume_a.pdf", 1_000_000L);
        ResumePdfGeneratedActivity activity = openList(1);
        RecyclerView list = activity.findViewById(R.id.recylcerview);

        // The row's menu icon opens a PopupMenu; the shadow's listener is called directly with the
        // delete item, the same path a tap on that item takes.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Img_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.delete));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(file.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("File deleted.", ShadowToast.getTextOfLatestToast());
        // Removing the last row must swap the panels: linNoData becomes visible and linData is
        // gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linData).getVisibility());
    }

    @Test
    public void aRowTapOpensThePdfThroughTheFileProvider() throws Exception {
        pdf("Resume_a.pdf", 1_000_000L);
        ResumePdfGeneratedActivity activity = openList(1);
        RecyclerView list = activity.findViewById(R.id.recylcerview);

        // The tap starts a chooser that wraps the view intent. The PDF goes out as a content URI
        // from the app's FileProvider authority, with a read-grant flag so the chosen viewer may
        // open it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = view.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.raldatra.cvbuilder.fileprovider", uri.getAuthority());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void theReportScreenOpensWithItsTitleAndBackClosesIt() {
        // A separate activity from the list; it is only checked for its toolbar title and for
        // finishing on back.
        PdfViewActvity activity = Robolectric.buildActivity(PdfViewActvity.class).setup().get();
        assertEquals("Saved Resumes", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
