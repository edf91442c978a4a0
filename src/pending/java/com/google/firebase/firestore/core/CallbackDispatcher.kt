package com.google.firebase.firestore.core

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Stand-in (src/pending, see README): the build uses it only while no source of
 * com.google.firebase.firestore.core.CallbackDispatcher is in the build, so that the screens that
 * register it for their results compile and run. It drops the result, as the screens' empty
 * callbacks did; the real dispatcher's handling comes in with it.
 */
class CallbackDispatcher(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
