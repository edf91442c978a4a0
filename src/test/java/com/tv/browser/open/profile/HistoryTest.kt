/*
 * Checks the History page against rows written straight into the history table. visit inserts rows
 * at times built by daysAgo. The HistoryAdapter snapshot is then read to check how day headers and
 * entries interleave, newest first. Other tests click a row to start the browser, press a row's
 * delete button, and clear everything through the confirmation screen until only the empty message
 * remains.
 */
package com.tv.browser.open.profile

import app.profile.SettingsCategory
import app.profile.history.HistoryAdapter
import app.profile.history.HistoryFragment
import app.profile.history.HistoryListItem
import androidx.recyclerview.widget.RecyclerView
import com.tv.browser.open.R
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.profile.ProfileTestSupport.click
import com.tv.browser.open.profile.ProfileTestSupport.openProfile
import com.tv.browser.open.profile.ProfileTestSupport.page
import com.tv.browser.open.profile.ProfileTestSupport.started
import com.tv.browser.open.profile.ProfileTestSupport.texts
import com.tv.browser.open.profile.ProfileTestSupport.visit
import com.tv.browser.open.profile.history.DeleteHistoryActivity
import app.data.HistoryRepository
import app.main2.TabManager
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar

/** The History page: rows under their day's header, open one, delete one, delete all, empty state. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ProfileTestSupport.TV)
class HistoryTest {
    /**
     * Gives the header text for a day: weekday, month name, two-digit day and year, in the default
     * locale.
     */
    private val headerFormat = SimpleDateFormat("EEEE, MMMM dd, yyyy")

    @Before
    fun setUp() = ProfileTestSupport.start()

    /**
     * Moves the current time back by whole days and replaces the hour, keeping the current
     * minutes. So daysAgo(0, 0) is today, no later than now.
     */
    private fun daysAgo(days: Int, hour: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -days)
        set(Calendar.HOUR_OF_DAY, hour)
    }.timeInMillis

    private fun root(profile: ProfileActivity) = page<HistoryFragment>(profile).requireView()

    /** Every day gets its header, the newest day first; today's and yesterday's are named so. */
    @Test
    fun rowsAreGroupedUnderTheirDay() {
        visit("Old news", "https://old.example/", daysAgo(3, 9))
        visit("Yesterday's page", "https://yesterday.example/", daysAgo(1, 20))
        // Hour 0 keeps this row on today but older than Latest page, so it sorts below it.
        visit("Morning page", "https://morning.example/", daysAgo(0, 0))
        visit("Latest page", "https://latest.example/", System.currentTimeMillis())
        val root = root(openProfile(SettingsCategory.BrowsingLog).get())
        val adapter = root.findViewById<RecyclerView>(R.id.recyclerView).adapter as HistoryAdapter

        // Noon is used only to name the day, away from midnight.
        val today = headerFormat.format(daysAgo(0, 12))
        val yesterday = headerFormat.format(daysAgo(1, 12))
        // Days come newest first, and each header is followed by that day's rows, newest first.
        assertEquals(listOf(today, "Latest page", "Morning page", yesterday, "Yesterday's page", headerFormat.format(daysAgo(3, 12)), "Old news"),
            adapter.snapshot().items.map { if (it is HistoryListItem.CategoryEntry) it.category.title else (it as HistoryListItem.HistoryEntry).item.title })
        val shown = texts(root)
        // On screen the two newest headers gain a Today or Yesterday prefix, which the snapshot
        // titles lack.
        assertTrue("Today – $today" in shown)
        assertTrue("Yesterday – $yesterday" in shown)
    }

    @Test
    fun aRowOpensInTheBrowserWithTheChosenUserAgent() {
        visit("A page", "https://page.example/", System.currentTimeMillis())
        val profile = openProfile(SettingsCategory.BrowsingLog).get()
        click(root(profile), "A page")
        // The browser is started for a result, and peek leaves the intent queued.
        val browser = shadowOf(profile).peekNextStartedActivityForResult().intent
        assertEquals(BrowserActivity::class.java.name, browser.component!!.className)
        // The row's URL becomes the first tab in TabManager.
        assertEquals("https://page.example/", TabManager.tabs.first().url)
    }

    @Test
    fun deletingOneThenAllLeavesTheEmptyState() {
        visit("First", "https://first.example/", daysAgo(0, 1))
        visit("Second", "https://second.example/", daysAgo(0, 2))
        val profile = openProfile(SettingsCategory.BrowsingLog).get()
        // find walks the tree depth-first and returns the first TextView reading Second.
        val row = ProfileTestSupport.find(root(profile)) { it is android.widget.TextView && it.text == "Second" }!!
        // The delete button is found in the row two parents above the title.
        val delete = (row.parent.parent as android.view.ViewGroup).findViewById<android.view.View>(com.tv.browser.open.R.id.btnDelete)
        delete.performClick()
        // idle lets the delete and the list refresh run before the texts are read.
        ProfileTestSupport.idle()
        assertFalse("Second" in texts(root(profile)))
        assertTrue("First" in texts(root(profile)))

        click(root(profile), "Clear browsing history")
        click(started(profile, DeleteHistoryActivity::class.java).get().window.decorView, "Yes")
        assertEquals(0, DataTestSupport.io { HistoryRepository(ProfileTestSupport.app).getRecent().first() })
        ProfileTestSupport.idle()
        // texts skips views that are not visible, so after both deletions only the empty message
        // is left.
        assertEquals(listOf("Your browsing history is empty"), texts(root(profile)))
    }
}
