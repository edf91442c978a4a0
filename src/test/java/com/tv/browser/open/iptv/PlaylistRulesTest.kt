/*
 * Checks the IPTV playlist rules against a local IptvServer that serves the test playlists.
 * M3uParser turns an #EXTINF line into a channel, and IptvPlaylistDataSource reads a playlist URL
 * and stores playlist rows. The import, list and detail view models drive saving, listing, reading
 * and deleting on top of them. Each test starts from DataTestSupport.restart() with a new server
 * and data source, and tearDown closes the server. Work started by a view model is awaited with
 * runMainUntil, and repository calls made from the test itself go through io.
 */
package com.tv.browser.open.iptv

import android.app.Application
import app.data.IptvPlaylistDataSource
import app.source.M3uParser
import com.tv.browser.open.common.model.IptvChannel
import com.tv.browser.open.common.model.IptvPlaylist
import com.tv.browser.open.data.DataTestSupport
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.data.DataTestSupport.runMainUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import playlist.PlaylistDetailViewModel
import playlist.PlaylistImportViewModel
import playlist.PlaylistsViewModel
import java.io.FileNotFoundException

/** The playlist rules the IPTV screens rest on: M3U parsing, the saved row, reading and deleting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistRulesTest {
    private lateinit var app: Application
    private lateinit var server: IptvServer
    private lateinit var repository: IptvPlaylistDataSource

    @Before
    fun setUp() {
        // Tests count the saved rows (single(), size == 2), so restart has to run before anything
        // is saved or built.
        DataTestSupport.restart()
        app = RuntimeEnvironment.getApplication()
        // Each server takes a free port with start(0), so URLs from server.url hold only for this
        // test, until tearDown closes the server.
        server = IptvServer()
        repository = IptvPlaylistDataSource(app)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun extinfLinesGiveTitleLogoAndFirstGroup() {
        // Worked case: after the last comma the text is "News One (HD)", and cutting before "("
        // keeps the trailing space, giving "News One ". The group "News;Live" cut before ";" gives
        // "News". The third field is empty because an #EXTINF line carries no stream address.
        val parser = M3uParser()
        // The title is the text after the last comma, cut before "("; the group, before ";".
        assertEquals(
            IptvChannel("News One ", "http://logo/1.png", "", "News"),
            parser.parseChannel("#EXTINF:-1 tvg-id=\"n1\" tvg-logo=\"http://logo/1.png\" group-title=\"News;Live\",Hot,News One (HD)")
        )
        // Absent attributes are empty strings.
        assertEquals(IptvChannel("Plain", "", "", ""), parser.parseChannel("#EXTINF:-1,Plain"))
    }

    @Test
    fun playlistIsReadFromItsUrlOnlyWhenItStartsWithExtm3u() = io {
        // list.m3u yields three channels, and the first title keeps the space left by the cut
        // before "(", as in the parser test.
        val channels = repository.findByUrl(server.url("list.m3u"))
        assertEquals(listOf("News One ", "Sport Two", "Sport Three"), channels.map { it.title })
        assertEquals(listOf("News", "Sport", "Sport"), channels.map { it.group })
        // Each channel takes the URL on the line after its #EXTINF.
        assertEquals(server.url("streams/missing.ts"), channels[1].url)
        // bad.m3u is served but does not start with #EXTM3U, so it gives an empty list rather than
        // an error. A path the server lacks makes the read itself throw instead.
        assertEquals(emptyList<IptvChannel>(), repository.findByUrl(server.url("bad.m3u")))
        val missing = runCatching { repository.findByUrl(server.url("missing.m3u")) }.exceptionOrNull()
        assertTrue(missing is FileNotFoundException)
    }

    @Test
    fun addedPlaylistIsSavedUnderTheTypedNameAndUrlWithItsChannelCount() {
        val viewModel = PlaylistImportViewModel(repository, app)
        viewModel.addPlaylist(server.url("list.m3u"), "My TV")
        // addPlaylist returns before the row is stored, so the test waits for a row to appear. The
        // count of 3 comes from reading list.m3u, not from the caller.
        runMainUntil { io { repository.all }.isNotEmpty() }
        val row = io { repository.all }.single()
        assertEquals("My TV", row.title)
        assertEquals(server.url("list.m3u"), row.url)
        assertEquals(3, row.channels)
    }

    @Test
    fun playlistThatCannotBeReadIsSavedWithNoChannels() {
        val viewModel = PlaylistImportViewModel(repository, app)
        // A path the server doesn't have fails the read; a file that isn't an M3U gives no channels.
        viewModel.addPlaylist(server.url("missing.m3u"), "Gone")
        viewModel.addPlaylist(server.url("bad.m3u"), "Bad")
        // Both adds end in a saved row with a count of 0, whether the read threw or found no
        // #EXTM3U header.
        runMainUntil { io { repository.all }.size == 2 }
        assertEquals(mapOf("Gone" to 0, "Bad" to 0), io { repository.all }.associate { it.title to it.channels })
    }

    @Test
    fun savedPlaylistsAreListedThenTheChosenOneIsReadAndDeleted() {
        io {
            // savePlaylist takes the channel count from the caller, so these rows are stored
            // without reading their URLs.
            repository.savePlaylist("First", server.url("list.m3u"), 3)
            repository.savePlaylist("Second", server.url("bad.m3u"), 0)
        }
        val playlists = PlaylistsViewModel(repository, app)
        runMainUntil { playlists.playlists.value != null }
        // Newest first.
        assertEquals(listOf("Second", "First"), playlists.playlists.value!!.map { it.title })

        val detail = PlaylistDetailViewModel(repository, app)
        // The list is newest first, so last() is First, whose URL is list.m3u; that is why three
        // channels are expected.
        detail.selectedPlaylist = playlists.playlists.value!!.last()
        detail.handleIptvPlaylist()
        runMainUntil { detail.channels.value != null }
        assertEquals(3, detail.channels.value!!.size)

        detail.deletePlaylist()
        // A non-null deleteDone marks the end of the delete, after which only Second remains.
        runMainUntil { detail.deleteDone.value != null }
        assertEquals(listOf("Second"), io { repository.all }.map(IptvPlaylist::title))
    }
}
