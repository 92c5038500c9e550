/*
 * Defines the three steps LoadFilesTask calls, in order, for one job.
 */
package files;

/**
 * The three stages of a LoadFilesTask: before (main thread), the work (background), after (main thread).
 */
public interface LoadFilesCallback {
    void onPreExecute();

    void doInBackground();

    void onPostExecute();
}
