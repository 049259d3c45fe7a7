package com.google.firebase.ml.vision.common;

import android.graphics.Bitmap;

/**
 * Stand-in for firebase-ml-vision, which no registry serves:
 * an image to recognize.
 */
public class FirebaseVisionImage {

    private FirebaseVisionImage() {
    }

    public static FirebaseVisionImage fromBitmap(Bitmap bitmap) {
        return new FirebaseVisionImage();
    }
}
