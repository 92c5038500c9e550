/*
 * Receives the result of ImagePicker.handleResult once the picked image is copied.
 */
package image;

import java.io.File;

public interface ImagePickCallback {

    /** imageFile is the app's own copy of the picked image. */
    void onImagePicked(File imageFile, ImagePicker.ImageSource source, int type);
}
