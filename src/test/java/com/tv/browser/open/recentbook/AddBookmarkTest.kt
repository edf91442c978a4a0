/*
 * Tests AddBookmarkActivity on its own: the title and URL typed into its fields, the save click,
 * and the rows written through BookmarkRepository. save builds a new activity each time, fills the
 * binding's fields, moves the main looper past the click guard and clicks Save. Some outcomes
 * arrive later, so the tests wait with runMainUntil for the screen to close or a toast to appear.
 */
package com.tv.browser.open.recentbook

import android.app.Application
import com.tv.browser.open.R
import com.tv.browser.open.bookmark.AddBookmarkActivity
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.data.DataTestSupport.runMainUntil
import kotlinx.coroutines.flow.first
import app.data.BookmarkRepository as BookmarkStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.time.Duration

/** The add-bookmark screen: typed title and URL saved as a row; a malformed or already saved URL refused. */
@RunWith(RobolectricTestRunner::class)
class AddBookmarkTest {
    /**
     * Set in setUp, after the restart.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        RecentBookmarksSupport.restart()
        app = RuntimeEnvironment.getApplication()
    }

    /**
     * first() takes the current list from the Flow.
     */
    private fun bookmarks() = io { BookmarkStore(app).getAll().first() }

    private fun save(name: String, url: String): AddBookmarkActivity {
        val activity = Robolectric.buildActivity(AddBookmarkActivity::class.java).setup().get()
        activity.binding.name.setText(name)
        activity.binding.url.setText(url)
        // The click guard ignores clicks in the first second after boot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.btnSave.performClick()
        return activity
    }

    @Test
    fun savedBookmarkIsWrittenUnderTheTypedTitleAndTheScreenCloses() {
        val activity = save("Wiki", "Wikipedia.org/wiki/TV")
        runMainUntil { activity.isFinishing }
        val row = bookmarks().single()
        assertEquals("Wiki", row.title)
        // The host is stored lowercased; the path keeps its case.
        assertEquals("wikipedia.org/wiki/TV", row.url)
    }

    @Test
    fun urlAlreadySavedIsRefusedAndTheScreenStaysOpen() {
        val first = save("First", "example.com")
        runMainUntil { first.isFinishing }
        // This URL differs only in the host's case, and hosts are stored lowercased, so it matches
        // the saved row.
        val second = save("Second", "EXAMPLE.com")
        // The duplicate check completes later, so the test waits for the toast.
        runMainUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.bookmark_already_exists), ShadowToast.getTextOfLatestToast())
        assertFalse(second.isFinishing)
        assertEquals(listOf("First"), bookmarks().map { it.title })
    }

    @Test
    fun emptyOrMalformedUrlIsRefusedBeforeAnyLookUp() {
        for (url in listOf("", "not a url")) {
            val activity = save("Name", url)
            // This toast is checked with no wait, since the format check runs before any look-up.
            assertEquals(app.getString(R.string.url_in_wrong_format), ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
        }
        // Neither attempt wrote a row.
        assertTrue(bookmarks().isEmpty())
    }
}
