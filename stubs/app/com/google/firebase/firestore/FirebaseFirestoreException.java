/*
 * Carries a Firestore failure's message and cause, with no error Code, unlike Firestore's class,
 * which takes and exposes one.
 */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;

/** Stand-in for Firestore's failure type (see FirebaseFirestore). */
public class FirebaseFirestoreException extends FirebaseException {

    public FirebaseFirestoreException(@NonNull String message, @NonNull Throwable cause) {
        super(message, cause);
    }
}
