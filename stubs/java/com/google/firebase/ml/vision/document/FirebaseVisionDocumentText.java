package com.google.firebase.ml.vision.document;

/**
 * Stand-in for firebase-ml-vision, which no registry serves:
 * the text found in a document image.
 */
public class FirebaseVisionDocumentText {

    private final String text;

    FirebaseVisionDocumentText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
