/*
 * Runs a LoadFilesCallback in three steps: onPreExecute on the calling thread, doInBackground on a
 * new thread, then onPostExecute posted to the main looper.
 */
package files;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a callback's doInBackground on a worker thread, then its onPostExecute on the main thread.
 */
public class LoadFilesTask {
    private final LoadFilesCallback callback;

    public LoadFilesTask(Context context, boolean showProgress, String message, LoadFilesCallback callback) {
        this.callback = callback;
    }

    public void execute() {
        callback.onPreExecute();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            callback.doInBackground();
            // Posting only after doInBackground returns keeps the steps in order; if it throws,
            // onPostExecute is never posted.
            mainHandler.post(callback::onPostExecute);
        }).start();
    }
}
