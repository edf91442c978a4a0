/*
 * Drives the Confidentiality page of ProfileActivity under Robolectric and checks that each action
 * reaches storage or the user. Each test opens the profile screen on this category and clicks
 * views by their visible text. When a click opens another screen, started builds that screen from
 * the intent the profile screen sent. Where a value must come back, returnResult hands it over.
 * Assertions read the history table, the latest toast and the saved Settings.
 */
package com.tv.browser.open.profile

import app.profile.SettingsCategory
import app.profile.confidentiality.ConfidentialityFragment
import com.tv.browser.open.common.model.HistoryType
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.profile.ProfileTestSupport.click
import com.tv.browser.open.profile.ProfileTestSupport.openProfile
import com.tv.browser.open.profile.ProfileTestSupport.page
import com.tv.browser.open.profile.ProfileTestSupport.returnResult
import com.tv.browser.open.profile.ProfileTestSupport.settings
import com.tv.browser.open.profile.ProfileTestSupport.started
import com.tv.browser.open.profile.ProfileTestSupport.texts
import com.tv.browser.open.profile.confidentiality.SelectKeepHistoryActivity
import com.tv.browser.open.profile.history.DeleteHistoryActivity
import app.data.HistoryRepository
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Confidentiality: clearing history, cookies and cache, the keep-history period, the two switches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileTestSupport.TV)
class ConfidentialityTest {
    /**
     * Each test starts from ProfileTestSupport.start, which restarts the data layer and clears the
     * signed-in session.
     */
    @Before
    fun setUp() = ProfileTestSupport.start()

    /**
     * The fragment is looked up again on each call, so every click acts on the view the pager
     * holds at that moment.
     */
    private fun root(profile: ProfileActivity) = page<ConfidentialityFragment>(profile).requireView()

    @Test
    fun clearingHistoryCookiesAndCache() {
        val history = HistoryRepository(ProfileTestSupport.app)
        // The row is written before the screen opens, so the count of 0 below shows that the
        // confirmation screen removed it.
        DataTestSupport.io { history.addHistory("A page", "https://a.example/", "", HistoryType.Default) }
        val profile = openProfile(SettingsCategory.Confidentiality).get()

        click(root(profile), "Clear browsing history")
        // Clearing history asks first, in a separate activity.
        val ask = started(profile, DeleteHistoryActivity::class.java).get()
        click(ask.window.decorView, "Yes")
        assertTrue(ask.isFinishing)
        // getRecent is a Flow, and first() takes its current value.
        assertEquals(0, DataTestSupport.io { history.getRecent().first() })

        // Cookies and cache have no confirmation step, so the toast text is the result checked.
        click(root(profile), "Clear cookies")
        assertEquals("Cookies were removed", ShadowToast.getTextOfLatestToast())
        click(root(profile), "Clear cache")
        assertEquals("Cache was cleared", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSwitchesWriteCloseIncognitoAndWebRtc() {
        val profile = openProfile(SettingsCategory.Confidentiality).get()
        val before = settings()
        // Comparing with the values read before the clicks keeps the test independent of the
        // default settings.
        click(root(profile), "Close incognito tabs on exit")
        click(root(profile), "WebRTC")
        assertEquals(!before.closeIncognitoTabs, settings().closeIncognitoTabs)
        assertEquals(!before.enableWebRtc, settings().enableWebRtc)
    }

    /** The period chosen in the grid comes back on Back and is saved. */
    @Test
    fun theKeepHistoryPeriodIsSaved() {
        val profile = openProfile(SettingsCategory.Confidentiality).get()
        // The period row shows the current period, Forever here, so it is found by that label.
        click(root(profile), "Forever")
        val periods = started(profile, SelectKeepHistoryActivity::class.java).get()
        click(periods.window.decorView, "1 week")
        // The grid is left with Back, and the chosen period must travel back as the activity
        // result.
        periods.onBackPressed()
        // Once the profile screen receives the result it saves it, and 1 week is stored as 7 days.
        returnResult(profile, periods)
        assertEquals(7, settings().storeHistoryDays)
        assertTrue("1 week" in texts(root(profile)))
    }
}
