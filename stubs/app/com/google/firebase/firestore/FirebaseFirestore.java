package com.google.firebase.firestore;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.io.File;

/**
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which no registry serves
 * here: only the members the app calls. The documents are kept on this machine, one JSON file a
 * document under the app's files, in firestore/&lt;collection&gt;/&lt;document id&gt;.json.
 */
public final class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final File root;

    private FirebaseFirestore(File root) {
        this.root = root;
    }

    /** The store of the default Firebase app. */
    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            Context context = FirebaseApp.getInstance().getApplicationContext();
            instance = new FirebaseFirestore(new File(context.getFilesDir(), "firestore"));
        }
        return instance;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(new File(root, collectionPath), collectionPath);
    }
}
