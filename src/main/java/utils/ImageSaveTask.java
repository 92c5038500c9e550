/*
 * Copies the source file's bytes in the background and reports only success. doInBackground
 * returns the new name or null, and onPostExecute calls the callback only for a non-null name, so
 * a failed copy reaches no one. The callback runs on the main thread after the copy has finished.
 */
package utils;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an image into FileUtils.getImageDirectory under a new name, off the main thread, and
 * hands that name to the callback on the main thread.
 */
public class ImageSaveTask extends AsyncTask<Void, Void, String> {

    public interface Callback {
        void onImageSaved(String fileName);
    }

    private final Context context;
    private final String sourcePath;
    private final Callback callback;

    public ImageSaveTask(Context context, String sourcePath, Callback callback) {
        this.context = context;
        this.sourcePath = sourcePath;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        File source = new File(sourcePath);
        // Prefixing the current milliseconds keeps repeated saves of one file apart, so photo.jpg
        // becomes <millis>_photo.jpg.
        String name = System.currentTimeMillis() + "_" + source.getName();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(FileUtils.getImageDirectory(context), name))) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return name;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String name) {
        if (name != null) {
            callback.onImageSaved(name);
        }
    }
}
