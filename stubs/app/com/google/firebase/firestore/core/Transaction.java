package com.google.firebase.firestore.core;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firestore's transaction (see FirebaseFirestore): only the step that the shared
 * continuation CallbackDispatcher (kind 0) calls. The app itself runs no transaction.
 */
public final class Transaction {

    /** The step after a transaction's read: what the read gave, or its failure rethrown. */
    public static Object b(@NonNull Transaction transaction, @NonNull Task<?> task) {
        return task.getResult();
    }
}
