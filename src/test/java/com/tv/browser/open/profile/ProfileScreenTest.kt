package com.tv.browser.open.profile

import android.app.Activity
import android.view.KeyEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.profile.SettingsCategory
import com.tv.browser.open.R
import com.tv.browser.open.profile.ProfileTestSupport.idle
import com.tv.browser.open.profile.ProfileTestSupport.openProfile
import com.tv.browser.open.profile.ProfileTestSupport.settings
import com.tv.browser.open.recentbook.RecentBookmarksSupport.key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowToast
import toolbar.ToolbarAction
import com.tv.browser.open.reward.presentation.RewardActivity

/** The settings screen: the page asked for, its own category rail driving the pager, its toolbar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileTestSupport.TV)
class ProfileScreenTest {
    @Before
    fun setUp() = ProfileTestSupport.start()

    @Test
    fun opensOnThePageAskedForAndTheRailDrivesThePager() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false)
        val profile = openProfile(SettingsCategory.Info).get()
        val pager = profile.findViewById<ViewPager>(R.id.mainViewPager)
        assertEquals(5, pager.currentItem)
        val rail = profile.findViewById<RecyclerView>(R.id.categoriesRecyclerView)
        assertEquals(6, rail.adapter!!.itemCount)

        // Up and Down move along the rail, each row showing its page; a page that the pager
        // builds again on the way (Security, back on row 2) leaves the focus on the rail.
        var at = 5
        for (row in listOf(4, 3, 2, 1, 0, 1, 2, 3, 2)) {
            key(profile, if (row < at) KeyEvent.KEYCODE_DPAD_UP else KeyEvent.KEYCODE_DPAD_DOWN)
            assertEquals(rail.layoutManager!!.findViewByPosition(row), profile.window.decorView.findFocus())
            assertEquals(row, pager.currentItem)
            at = row
        }
        // Back from the rail closes the screen.
        profile.onBackPressed()
        assertTrue(profile.isFinishing)
    }

    /** Search, Incognito and TV go back to the main screen; Shield flips ad-block; Bonus opens the reward screen. */
    @Test
    fun theToolbarsActions() {
        val profile = openProfile(SettingsCategory.General)
        val blockAds = settings().blockAds
        profile.get().findViewById<android.view.View>(R.id.btnShield).performClick()
        idle()
        assertEquals(!blockAds, settings().blockAds)
        assertEquals(if (blockAds) "Protection is disabled" else "Protection is enabled", ShadowToast.getTextOfLatestToast())
        assertTrue((if (blockAds) "Ad block: off" else "Ad block: on") in ProfileTestSupport.texts(profile.get().window.decorView))

        profile.get().findViewById<android.view.View>(R.id.btnBonus).performClick()
        assertEquals(RewardActivity::class.java.name, shadowOf(profile.get()).nextStartedActivity.component!!.className)

        profile.get().findViewById<android.view.View>(R.id.btnTv).performClick()
        assertTrue(profile.get().isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(profile.get()).resultCode)
        assertEquals(ToolbarAction.TV, shadowOf(profile.get()).resultIntent.getSerializableExtra("toolbarAction"))
    }
}
