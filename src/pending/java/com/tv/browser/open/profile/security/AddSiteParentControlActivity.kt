package com.tv.browser.open.profile.security

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tv.browser.open.R

/**
 * Stand-in (src/pending, see README): the build uses it only while no source of com.tv.browser.open.profile.security.AddSiteParentControlActivity is in
 * the build, so that the editor-action listener it shares with the search screen compiles. It shows
 * the screen's name and that the screen is not in the build yet; Back returns.
 */
class AddSiteParentControlActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pending_screen)
        findViewById<TextView>(R.id.title).text = getString(R.string.pending_screen, "AddSiteParentControlActivity")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
