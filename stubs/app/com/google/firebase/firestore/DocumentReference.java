package com.google.firebase.firestore;

import androidx.annotation.NonNull;

/** Stand-in for Firestore's DocumentReference (see FirebaseFirestore): a stored document's path. */
public final class DocumentReference {

    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
