package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * Stand-in for Firestore's CollectionReference (see FirebaseFirestore): a folder of JSON
 * documents on this machine.
 */
public final class CollectionReference {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final File folder;
    private final String path;

    CollectionReference(File folder, String path) {
        this.folder = folder;
        this.path = path;
    }

    /**
     * Stores data as a new document under a new 20-character id, as Firestore names them. The
     * task fails with the write's error.
     */
    @NonNull
    public Task<DocumentReference> add(@NonNull Object data) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        File file = new File(folder, id + ".json");
        try {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Could not create " + folder);
            }
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                new Gson().toJson(data, writer);
            }
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new FirebaseFirestoreException("Could not write " + path + "/" + id, e));
        }
        return Tasks.forResult(new DocumentReference(path + "/" + id));
    }
}
