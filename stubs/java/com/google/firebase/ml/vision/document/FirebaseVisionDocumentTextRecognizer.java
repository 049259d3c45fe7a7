package com.google.firebase.ml.vision.document;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

/**
 * Stand-in for firebase-ml-vision, which no registry serves:
 * the cloud document text recognizer. Recognition runs on Google Cloud Vision, which can't be
 * reached here, so every request fails as it would with no connection.
 */
public class FirebaseVisionDocumentTextRecognizer {

    public FirebaseVisionDocumentTextRecognizer() {
    }

    public Task<FirebaseVisionDocumentText> processImage(FirebaseVisionImage image) {
        return Tasks.forException(new IllegalStateException("Cloud text recognition is unavailable"));
    }
}
