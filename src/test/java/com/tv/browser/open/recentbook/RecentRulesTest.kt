package com.tv.browser.open.recentbook

import android.app.Application
import app.base2.BaseViewModel
import com.tv.browser.open.TvApplication
import com.tv.browser.open.common.model.RecentType
import com.tv.browser.open.common.model.dto.RecentModel
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.data.DataTestSupport.runMainUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recent.DeleteAllRecentCoroutine
import recent.DeleteRecentItemContinuation
import recent.RecentComponentImpl
import recent.RecentViewModel

/** The Recent page's data: its three lists from their tables, deleting one item, deleting all, the empty flag. */
@RunWith(RobolectricTestRunner::class)
class RecentRulesTest {
    private lateinit var app: Application
    private lateinit var viewModel: RecentViewModel
    private var empty: Any? = null

    @Before
    fun setUp() {
        RecentBookmarksSupport.restart()
        app = RuntimeEnvironment.getApplication()
        // The view model as the page gets it: from the Recent component's factory.
        viewModel = RecentComponentImpl(TvApplication.appComponent).viewModelFactoryProvider.get()
            .create(RecentViewModel::class.java)
        viewModel.combinedItems.observeForever { empty = it }
    }

    private fun save(type: RecentType, title: String) = io {
        viewModel.recentRepository.saveRecent(
            RecentModel(System.currentTimeMillis(), title, "https://$title.example/", null, null, type, null, null, "", "1", "")
        )
    }

    private fun titles(list: List<com.tv.browser.open.common.model.RecentItem>?) = list.orEmpty().map { it.title }

    @Test
    fun historyShowsTheNewestEightAndTheRowsTheirOwnTables() {
        (1..9).forEach { save(RecentType.History, "h$it") }
        save(RecentType.MoviesTv, "movie")
        save(RecentType.Anime, "anime")
        runMainUntil { viewModel.todayItems.value?.size == 8 && viewModel.weekItems.value?.size == 1 && viewModel.olderItems.value?.size == 1 }
        assertEquals((9 downTo 2).map { "h$it" }, titles(viewModel.todayItems.value))
        assertEquals(listOf("movie"), titles(viewModel.weekItems.value))
        assertEquals(listOf("anime"), titles(viewModel.olderItems.value))
    }

    @Test
    fun deleteRemovesThatItemFromItsOwnTableAndAddsNothing() {
        save(RecentType.History, "page")
        save(RecentType.MoviesTv, "movie")
        runMainUntil { viewModel.todayItems.value?.size == 1 && viewModel.weekItems.value?.size == 1 }
        val page = viewModel.todayItems.value!!.single()
        // Both rows have id 1: only the history table's goes.
        assertEquals(page.id, viewModel.weekItems.value!!.single().id)
        // As the dialog's Delete runs it (RecentItemLaunchAction).
        @Suppress("UNCHECKED_CAST")
        BaseViewModel.launch(viewModel, DeleteRecentItemContinuation(viewModel, page, null) as Function1<*, *>, null, null, null, null, 30, null)
        runMainUntil { viewModel.todayItems.value!!.isEmpty() }
        assertEquals(listOf("movie"), titles(viewModel.weekItems.value))
        assertEquals(false, empty)
    }

    @Test
    fun deleteAllClearsTheTablesAndOnlyThenIsThePageEmpty() {
        runMainUntil { empty == true }
        save(RecentType.Anime, "anime")
        runMainUntil { empty == false }
        save(RecentType.History, "page")
        save(RecentType.MoviesTv, "movie")
        runMainUntil { viewModel.todayItems.value?.size == 1 && viewModel.weekItems.value?.size == 1 }
        @Suppress("UNCHECKED_CAST")
        BaseViewModel.launchTask(viewModel, DeleteAllRecentCoroutine(viewModel) as Function1<*, *>, null, null, null, null, 30, null)
        runMainUntil { empty == true }
        assertEquals(emptyList<String>(), titles(viewModel.todayItems.value) + titles(viewModel.weekItems.value) + titles(viewModel.olderItems.value))
    }
}
