package com.tv.browser.open.browse

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.tv.browser.open.R
import com.tv.browser.open.recentbook.RecentBookmarksSupport.key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowInstrumentation
import java.time.Duration

/** The screens a page opens over itself: the insecure-connection warning and the parental block. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class WarningScreensTest {

    /** A second passes, as between two presses (SafeClickListener drops quicker ones). */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    private fun warning() = Robolectric.buildActivity(
        ConnectionNotSecureActivity::class.java, Intent().putExtra("url", "https://bad.example.org/x")
    ).setup().get()

    /** The warning names the host; Home and Security answer with their extra. */
    @Test
    fun warningAnswersHomeAndSecurity() {
        for ((id, extra) in listOf(R.id.btnHome to "openHome", R.id.btnBackToSecurity to "openSecurity")) {
            val screen = warning()
            assertTrue(screen.binding.label.text.contains("bad.example.org"))
            pause()
            screen.findViewById<View>(id).performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertTrue(shadowOf(screen).resultIntent.getBooleanExtra(extra, false))
            assertTrue(screen.isFinishing)
        }
    }

    /**
     * "Read more" unfolds the risk part, whose button accepts the risk; while it is folded, the
     * D-pad goes to nothing hidden in it.
     */
    @Test
    fun warningReadMoreThenAcceptRisk() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false)
        val screen = warning()
        val expandable = screen.binding.readMoreExpandable
        val accept = expandable.secondLayout.findViewById<View>(R.id.btnAcceptRiskAndContinue)
        assertFalse(expandable.isExpanded)
        pause()
        repeat(3) { key(screen, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(expandable, screen.window.decorView.findFocus())
        key(screen, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(expandable.isExpanded)
        assertTrue(expandable.secondLayout.findViewById<android.widget.TextView>(R.id.riskLabel).text.contains("bad.example.org"))
        key(screen, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(accept, screen.window.decorView.findFocus())
        key(screen, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("acceptRiskAndContinue", false))
    }

    /** The parental block answers Home or Security. */
    @Test
    fun blockScreenAnswers() {
        for ((id, extra) in listOf(R.id.btnHome to "openHome", R.id.btnBackToSecurity to "openSecurity")) {
            val screen = Robolectric.buildActivity(SiteIsControlledActivity::class.java).setup().get()
            pause()
            screen.findViewById<View>(id).performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            assertTrue(shadowOf(screen).resultIntent.getBooleanExtra(extra, false))
        }
    }
}
