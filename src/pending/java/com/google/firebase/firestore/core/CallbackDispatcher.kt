package com.google.firebase.firestore.core

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.tv.browser.open.SingleWewViewActivity
import com.tv.browser.open.profile.info.InfoDataActivity
import link.LinkClickListener

/**
 * Stand-in (src/pending, see README): the build uses it only while no source of
 * com.google.firebase.firestore.core.CallbackDispatcher is in the build, so that the screens that
 * register it for their results compile and run. It drops the result, as the screens' empty
 * callbacks did; the real dispatcher's handling comes in with it. A legal page's link click opens
 * the link in SingleWewViewActivity, as the real one's onLinkClick does.
 */
class CallbackDispatcher(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult>, LinkClickListener {
    override fun onActivityResult(result: ActivityResult) {
    }

    override fun onLinkClick(view: View, link: String) {
        val activity = target as InfoDataActivity
        activity.startActivity(Intent(activity, SingleWewViewActivity::class.java).putExtra("url", link))
    }
}
