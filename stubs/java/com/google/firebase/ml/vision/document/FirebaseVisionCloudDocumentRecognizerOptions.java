package com.google.firebase.ml.vision.document;

import java.util.List;

/**
 * Stand-in for firebase-ml-vision, which no registry serves:
 * the cloud document recognizer's settings.
 */
public class FirebaseVisionCloudDocumentRecognizerOptions {

    private FirebaseVisionCloudDocumentRecognizerOptions() {
    }

    public static class Builder {
        public Builder setLanguageHints(List<String> languageHints) {
            return this;
        }

        public FirebaseVisionCloudDocumentRecognizerOptions build() {
            return new FirebaseVisionCloudDocumentRecognizerOptions();
        }
    }
}
