/*
 * Stand-in for CropImageView of the Android Image Cropper library (com.theartofdev.edmodo.cropper),
 * which no registry here serves. The crop view itself is left out; only its CropResult, the base
 * of CropImage.ActivityResult, with getUri() and getError().
 */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Unlike the library's CropResult, this holds no crop rectangle or rotation.
 */
public final class CropImageView {

    private CropImageView() {
    }

    public static class CropResult {

        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
