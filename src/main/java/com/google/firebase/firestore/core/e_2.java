package com.google.firebase.firestore.core;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * CallbackDispatcher under its shrunk name, as the search screen and the Remote Config source hand
 * it on: the same kinds, for a task of any result type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 implements ActivityResultCallback<ActivityResult>, OnCompleteListener {
    private final CallbackDispatcher dispatcher;

    public e_2(Object target, int kind) {
        dispatcher = new CallbackDispatcher(target, kind);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        dispatcher.onActivityResult(result);
    }

    @Override
    public void onComplete(@NonNull Task task) {
        dispatcher.onComplete(task);
    }
}
