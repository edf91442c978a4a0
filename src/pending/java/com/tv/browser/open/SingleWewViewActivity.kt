package com.tv.browser.open

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Stand-in (src/pending, see README): the build uses it only while no source of
 * com.tv.browser.open.SingleWewViewActivity is in the build, so that the Recent page (its games
 * row) compiles. It shows the screen's name and that the screen is not in the build yet; Back
 * returns.
 */
class SingleWewViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pending_screen)
        findViewById<TextView>(R.id.title).text = getString(R.string.pending_screen, "SingleWewViewActivity")
    }
}
