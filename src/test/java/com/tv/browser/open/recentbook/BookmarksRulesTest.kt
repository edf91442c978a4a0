package com.tv.browser.open.recentbook

import bookmark.BookmarkComponentImpl
import bookmark.BookmarksViewModel
import com.tv.browser.open.TvApplication
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.data.DataTestSupport.runMainUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Bookmarks page's data: the list from the table, deleting one bookmark, deleting all. */
@RunWith(RobolectricTestRunner::class)
class BookmarksRulesTest {
    private lateinit var viewModel: BookmarksViewModel

    @Before
    fun setUp() {
        RecentBookmarksSupport.restart()
        // The view model as the page gets it: from the Bookmarks component's factory.
        viewModel = BookmarkComponentImpl(TvApplication.appComponent).viewModelFactoryProvider.get()
            .create(BookmarksViewModel::class.java)
    }

    private fun titles() = viewModel.bookmarksLiveData.value.orEmpty().map { it.title }

    private fun save(vararg titles: String) = titles.forEach {
        io { viewModel.repository.saveBookmark(it, "https://$it.example/", "", null) }
    }

    @Test
    fun deleteRemovesOnlyThatBookmark() {
        save("one", "two")
        runMainUntil { titles() == listOf("two", "one") }
        viewModel.onDeleteBookmarkClicked(viewModel.bookmarksLiveData.value!!.first { it.title == "one" })
        runMainUntil { titles() == listOf("two") }
    }

    @Test
    fun deleteAllEmptiesTheList() {
        save("one", "two")
        runMainUntil { titles().size == 2 }
        viewModel.onButtonDeleteAllClicked()
        runMainUntil { titles().isEmpty() }
        assertEquals(emptyList<String>(), io { viewModel.repository.findByUrl("https://one.example/") }?.let { listOf(it) }.orEmpty())
    }
}
