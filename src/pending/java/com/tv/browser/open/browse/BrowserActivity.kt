package com.tv.browser.open.browse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tv.browser.open.R
import com.tv.browser.open.common.model.HistoryType

/**
 * Stand-in (src/pending, see README): the build uses it only while no source of com.tv.browser.open.browse.BrowserActivity is in
 * the build, so that the screens that open a tab in it compile and run. It shows the screen's name and
 * that the screen is not in the build yet; Back returns with no result.
 */
class BrowserActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pending_screen)
        findViewById<TextView>(R.id.title).text = getString(R.string.pending_screen, "BrowserActivity")
    }

    companion object {
        /** The intent the callers build, with the extras the browser reads. */
        @JvmStatic
        fun createIntent(
            context: Context,
            urlToOpen: String,
            startingTabId: Long,
            isIncognitoTab: Boolean,
            type: HistoryType,
            userAgent: String
        ): Intent = Intent(context, BrowserActivity::class.java)
            .putExtra("url", urlToOpen)
            .putExtra("webTabStateId", startingTabId)
            .putExtra("isIncognito", isIncognitoTab)
            .putExtra("historyType", type)
            .putExtra("userAgent", userAgent)
    }
}
