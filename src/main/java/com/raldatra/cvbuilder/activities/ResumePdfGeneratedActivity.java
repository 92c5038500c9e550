/*
 * Lists the PDF files stored in the app's ResumePDF folder and lets the user open, share or delete
 * them and flip the sort order by modification time. loadPdfFiles reads the folder through a
 * LoadFilesTask and, once the task's post-execute callback runs, merges the files into pdfFiles
 * and sorts them. The adapter shows that same pdfFiles list, so every sort or delete changes the
 * list in place and then notifies the adapter. updateEmptyState switches between the data panel
 * and the no-data panel whenever the count changes.
 */
package com.raldatra.cvbuilder.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;
import app.binding.RecyclerToolbarBaseBinding;
import utils.FileUtils;
import files.LoadFilesCallback;
import files.LoadFilesTask;
import app.util.OnItemActionListener;
import helper.ActivityHelper;
import app.galrelia.PdfListAdapter;

import com.raldatra.cvbuilder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ResumePdfGeneratedActivity extends BaseActivity {
    RecyclerToolbarBaseBinding binding;
    /**
     * Starts false, so the first sort puts the newest file on top. The options-menu item flips it.
     */
    public boolean sortAscending;
    MenuItem sortMenuItem;
    /**
     * This is the same list instance the PdfListAdapter displays. Adapter positions index straight
     * into it, so removals must be matched by an adapter notification.
     */
    public final ArrayList<File> pdfFiles = new ArrayList<>();


    private void onNavigationClick(View v) {
        onBackPressed();
    }


    @Override
    public void onPrepare() {

    }

    @Override
    public void loadSavedItems() {
        loadPdfFiles();
    }

    @Override
    public void onAfterBind() {
        onFilesLoaded();
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generated_pdf);
    }

    @Override
    public void setClickListeners() {

    }

    @Override
    public void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new PdfListAdapter(context, pdfFiles, new OnItemActionListener() {
            private void deleteFile(int position) {
                File file = pdfFiles.get(position);
                try {
                    // A file already gone from disk is skipped silently. Its row stays in the
                    // list.
                    if (!file.exists())
                        return;
                    // The entry is removed only after File.delete succeeds, so the list never
                    // drops a row whose file is still on disk.
                    if (file.delete()) {
                        pdfFiles.remove(position);
                        // notifyItemRemoved uses the same position as the list removal, keeping
                        // the adapter's rows in step with pdfFiles.
                        binding.recyclerView.getAdapter().notifyItemRemoved(position);
                        Toast.makeText(context, "File deleted.", Toast.LENGTH_SHORT).show();
                        // Deleting the last file leaves the list empty, which swaps in the no-data
                        // panel.
                        updateEmptyState();
                    } else
                        Toast.makeText(context, "File can't be deleted.", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void openFile(int position) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority string has to match the FileProvider declared for the app. The
                // read-permission flag lets the viewer app open the content URI without direct
                // file access.
                Uri docFileUri = FileProvider.getUriForFile(context, "com.raldatra.cvbuilder.fileprovider", pdfFiles.get(position));
                intent.setDataAndType(docFileUri, "application/pdf");
                try {
                    context.startActivity(Intent.createChooser(intent, "Open File"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app to read File", Toast.LENGTH_LONG).show();
                }
            }

            private void shareFile(int position) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("application/pdf");
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri fileUri = FileProvider.getUriForFile(context, "com.raldatra.cvbuilder.fileprovider", pdfFiles.get(position));
                // The file is attached as EXTRA_STREAM, and the grant flag above lets the chosen
                // app read the URI.
                sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                try {
                    context.startActivity(Intent.createChooser(sharingIntent, "Share File "));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "No app to read File", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onItemAction(int position, int action) {
                // Action 104 deletes, 106 opens and 107 shares. Any other code is ignored.
                if (action == 104) {
                    deleteFile(position);
                } else if (action == 106) {
                    openFile(position);
                } else if (action == 107) {
                    shareFile(position);
                }

            }

            @Override
            public void onValueChanged(int position, int action) {

            }
        }));
    }

    @Override
    public void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(R.string.txt_report);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        new ActivityHelper();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the default handling, so no result is set.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menupdf, menu);
        sortMenuItem = menu.findItem(R.id.sortupdown);
        // The menu may be built after the first sort, so the icon is set here from the current
        // flag too: sort_down when ascending, sort_up when descending.
        sortMenuItem.setIcon(sortAscending ? R.drawable.sort_down : R.drawable.sort_up);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.sortupdown) {
            // Each tap toggles the direction and re-sorts the same list in place.
            sortAscending = !sortAscending;
            sortFiles();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }


    public void onFilesLoaded() {

    }

    public void loadPdfFiles() {
        new LoadFilesTask(this, true, "", new LoadFilesCallback() {
            // Filled on the worker thread and handed to the list that the adapter shows on the
            // main thread.
            final ArrayList<File> loaded = new ArrayList<>();

            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute() {
                // The files are appended, not replacing what is there, and the sort that follows
                // also refreshes the view and the empty state.
                pdfFiles.addAll(loaded);
                sortFiles();
            }


            @Override
            public void doInBackground() {
                try {
                    // java.io.File collapses the doubled and trailing slashes, so this names the
                    // ResumePDF folder directly under the root path.
                    File mediaStorage = new File(FileUtils.getRootPath(context) +
                            "//"+"ResumePDF"+"/");
                    // If the folder is missing, listFiles returns null and Arrays.asList throws.
                    // The catch below then leaves loaded empty, and the screen shows the no-data
                    // panel.
                    File[] files = mediaStorage.listFiles();
                    loaded.addAll(Arrays.asList(files));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();
    }

    public void updateEmptyState() {
        // Both panels are set from one count, so exactly one of them is visible at a time.
        binding.linData.setVisibility(pdfFiles.size() > 0 ? View.VISIBLE : View.GONE);
        binding.linNoData.setVisibility(pdfFiles.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public void sortFiles() {
        if (sortMenuItem != null) {
            sortMenuItem.setIcon(sortAscending ? R.drawable.sort_down : R.drawable.sort_up);
        }
        Collections.sort(pdfFiles, this::compareByModified);
        refreshList();
    }

    private int compareByModified(File file1, File file2) {
        // Ascending passes (file1, file2). Example: times 1000 and 2000 give Long.compare(1000,
        // 2000) = -1, so the older file comes first. Descending swaps the arguments, giving 1 and
        // putting the newer file first.
        return Long.compare(sortAscending ? file1.lastModified() : file2.lastModified(), sortAscending ? file2.lastModified() : file1.lastModified());
    }

    private void refreshList() {
        updateEmptyState();
        // sortFiles can run before setupRecyclerView has attached an adapter.
        if (binding.recyclerView.getAdapter() != null)
            binding.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
