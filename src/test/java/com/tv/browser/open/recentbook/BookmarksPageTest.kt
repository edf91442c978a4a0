/*
 * Robolectric tests drive the main screen's Bookmarks page, reached as pager page 6 through
 * startOnPage. They seed rows through the app component's bookmark repository, then compare what
 * the grid's adapter shows with what the table holds, so a change on screen can be told apart from
 * a stored change. setUp resets the static holders before every test. Saving rows before the start
 * checks the first load, and saving after it checks live updates. Cards are found by adapter
 * position, and dialogs are read only after the main looper has idled.
 */
package com.tv.browser.open.recentbook

import android.app.AlertDialog
import android.view.View
import app.bookmarks.ui.BookmarkAdapter
import bookmark.BookmarkFragment
import com.tv.browser.open.R
import com.tv.browser.open.bookmark.AddBookmarkActivity
import com.tv.browser.open.browse.BrowserActivity
import com.tv.browser.open.common.model.Bookmark
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.data.DataTestSupport.runMainUntil
import com.tv.browser.open.main.MainActivity
import com.tv.browser.open.recentbook.RecentBookmarksSupport.component
import com.tv.browser.open.recentbook.RecentBookmarksSupport.latestDialog
import com.tv.browser.open.recentbook.RecentBookmarksSupport.nextStarted
import com.tv.browser.open.recentbook.RecentBookmarksSupport.page
import com.tv.browser.open.recentbook.RecentBookmarksSupport.settle
import com.tv.browser.open.recentbook.RecentBookmarksSupport.startOnPage
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Bookmarks page of the main screen: the grid or the placeholder, Add new, the Open/Delete dialog, Delete all. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class BookmarksPageTest {
    /**
     * Set by each test from startOnPage; fragment and the helpers below must not be read before
     * that.
     */
    private lateinit var activity: MainActivity
    /**
     * Looked up again on each read, and page() needs exactly one BookmarkFragment among the child
     * fragments.
     */
    private val fragment get() = page<BookmarkFragment>(activity)

    @Before
    fun setUp() = RecentBookmarksSupport.restart()

    private fun save(vararg titles: String) = titles.forEach {
        io { component.bookmarkRepository.saveBookmark(it, "https://$it.example/", "", null) }
    }

    /**
     * The adapter's currentList only changes after its diff runs, which is why the tests wait with
     * runMainUntil instead of asserting right after a save.
     */
    private fun shown(): List<Bookmark> = (fragment.binding.recyclerView.adapter as BookmarkAdapter).currentList

    private fun card(title: String): View {
        // If no shown bookmark has this title, position is -1 and the !! below fails the test.
        val position = shown().indexOfFirst { it.title == title }
        return fragment.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads the stored titles from the repository's first emission, without going through the UI.
     */
    private fun rows() = io { component.bookmarkRepository.getAll().first() }.map { it.title }

    @Test
    fun gridShowsTheBookmarksNewestFirstOrThePlaceholderAndAddNewOpensTheAddScreen() {
        // Nothing has been saved, so the page has to come up with the placeholder.
        activity = startOnPage(6).get()
        val binding = fragment.binding
        runMainUntil { binding.containerEmpty.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.recyclerView.visibility)

        binding.btnAddNew.performClick()
        assertEquals(AddBookmarkActivity::class.java.name, nextStarted(activity)!!.component!!.className)

        // Saved while the page is showing, so the grid must follow the repository without a
        // restart.
        save("one", "two")
        runMainUntil { shown().size == 2 }
        // "two" was saved last and is shown first.
        assertEquals(listOf("two", "one"), shown().map { it.title })
        assertEquals(View.GONE, binding.containerEmpty.visibility)
        assertEquals(View.VISIBLE, binding.recyclerView.visibility)
    }

    @Test
    fun aBookmarksDialogDeletesThatRowOrOpensItInTheBrowser() {
        save("one", "two")
        activity = startOnPage(6).get()
        runMainUntil { shown().size == 2 }

        // Cards are found by title, so the click does not depend on grid order.
        card("two").performClick()
        latestDialog().findViewById<View>(R.id.btnBookmarkDelete).performClick()
        runMainUntil { shown().map { it.title } == listOf("one") }
        assertEquals(listOf("one"), rows())

        // Lets a second pass so the next card click is handled.
        settle()
        card("one").performClick()
        latestDialog().findViewById<View>(R.id.btnBookmarkOpen).performClick()
        val intent = nextStarted(activity)!!
        assertEquals(BrowserActivity::class.java.name, intent.component!!.className)
        assertEquals("https://one.example/", intent.getStringExtra("url"))
        // Opening a bookmark leaves the table as it was.
        assertEquals(listOf("one"), rows())
    }

    @Test
    fun deleteAllClearsTheTableOnlyOnceConfirmed() {
        save("one", "two")
        activity = startOnPage(6).get()
        val binding = fragment.binding
        runMainUntil { shown().size == 2 }

        // The first confirmation is answered with the negative button, and the table must keep
        // both rows in order.
        binding.btnDeleteAll.performClick()
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Lets time pass before Delete all is pressed again.
        settle()
        assertEquals(listOf("two", "one"), rows())

        binding.btnDeleteAll.performClick()
        val confirm = latestDialog() as AlertDialog
        // Focus starts on Cancel.
        assertTrue(confirm.getButton(AlertDialog.BUTTON_NEGATIVE).isFocused)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The placeholder showing means the adapter received the empty list.
        runMainUntil { binding.containerEmpty.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), rows())
        // The list that was shown became empty, so focus goes to Add new.
        assertTrue(binding.btnAddNew.isFocused)
    }
}
