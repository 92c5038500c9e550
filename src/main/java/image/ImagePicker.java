/*
 * Starts a chooser that offers document and gallery pickers, then turns the returned content URI
 * into a cache file. startPicker and handleResult share one request code: the base constant ORed
 * with the caller's type, which handleResult strips back out and passes on.
 */
package image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one image from the gallery or from documents. The request code carries the caller's type
 * in its low byte, so results of other requests are left alone.
 */
public final class ImagePicker {

    public enum ImageSource {GALLERY, DOCUMENTS}

    /**
     * The low byte is zero, so any type from 0 to 255 fits; a larger type changes the high bits
     * and is not recovered.
     */
    private static final int REQUEST_PICK = 0x3400;

    private ImagePicker() {
    }

    public static void startPicker(Activity activity, int type) {
        Intent documents = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooser = Intent.createChooser(documents, "Choose a photo").putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{gallery});
        activity.startActivityForResult(chooser, REQUEST_PICK | type);
    }

    /** Copies a picked image into the cache and hands the copy to the callback. */
    public static void handleResult(int requestCode, int resultCode, Intent data, Activity activity, ImagePickCallback callback) {
        if ((requestCode & ~0xFF) != REQUEST_PICK || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri uri = data.getData();
        // Results from the media store's authority count as gallery picks; any other provider
        // counts as documents.
        ImageSource source = MediaStore.AUTHORITY.equals(uri.getAuthority()) ? ImageSource.GALLERY : ImageSource.DOCUMENTS;
        try {
            File copy = File.createTempFile("picked", null, activity.getCacheDir());
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // The callback runs only after both streams are closed, so the copy is complete; a
            // copy failure is printed and no callback happens.
            callback.onImagePicked(copy, source, requestCode & 0xFF);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
