package com.tv.browser.open.profile.info

import com.google.firebase.firestore.core.CallbackDispatcher
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration

/**
 * Markwon plugin of a legal page, for its links: a clicked link goes to CallbackDispatcher's link
 * callback, which opens it in the app's single web view screen.
 */
class TextDelegate(private val activity: InfoDataActivity) : AbstractMarkwonPlugin() {
    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        builder.linkResolver(CallbackDispatcher(activity, 13))
    }
}
