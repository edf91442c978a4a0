/*
 * Builds a version 1 database file by hand with plain SQLite, then opens it through the app's Room
 * database, which must migrate it to version 7 and pass Room's schema check. createVersion1 writes
 * the old tables, a single settings row and a single bookmark, and stamps the file as version 1.
 * The test then reads through the repositories to check that old values survive, that new columns
 * get their defaults, that the new downloads table accepts rows and that the final version is 7.
 * restart in setUp makes sure no Room instance is open before the hand-made file exists.
 */
package com.tv.browser.open.data

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.data.BookmarkRepository
import app.data.DownloadRepository
import app.data.SettingsRepository
import com.tv.browser.open.data.DataTestSupport.io
import com.tv.browser.open.database.AppDatabase
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A database file of version 1 is migrated step by step to version 7 and passes Room's schema check. */
@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        // If the Room singleton were still open from another test, getInstance would hand it back
        // and the hand-made file would never be opened or migrated.
        DataTestSupport.restart()
        app = RuntimeEnvironment.getApplication()
    }

    /** The tables of version 1: no downloads, no userAgent, darkMode, zoomLevel, enableWebRtc or favIconUrl. */
    private fun createVersion1() {
        // getDatabasePath gives the path Room opens under DATABASE_NAME; mkdirs creates the
        // databases directory, which may not exist yet in a fresh application directory.
        val file = app.getDatabasePath(AppDatabase.DATABASE_NAME).apply { parentFile!!.mkdirs() }
        // use closes the raw handle before Room opens the same file, so the tables, rows and
        // version stamp are all written when the migration starts.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            listOf(
                "CREATE TABLE `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT, `incognito` INTEGER, `itemType` TEXT NOT NULL)",
                "CREATE INDEX `history_time_idx` ON `history` (`time`)",
                "CREATE INDEX `history_title_idx` ON `history` (`title`)",
                "CREATE INDEX `history_url_idx` ON `history` (`url`)",
                "CREATE TABLE `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT, `screenshot` TEXT)",
                "CREATE INDEX `bookmarks_time_idx` ON `bookmarks` (`time`)",
                "CREATE INDEX `bookmarks_title_idx` ON `bookmarks` (`title`)",
                "CREATE INDEX `bookmarks_url_idx` ON `bookmarks` (`url`)",
                "CREATE TABLE `controlled_site` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT)",
                "CREATE INDEX `controlled_site_time_idx` ON `controlled_site` (`time`)",
                "CREATE INDEX `controlled_site_url_idx` ON `controlled_site` (`url`)",
                "CREATE TABLE `settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT NOT NULL, `accountNumber` TEXT NOT NULL, `searchEngine` TEXT NOT NULL, `blockAds` INTEGER NOT NULL, `blockTracking` INTEGER NOT NULL, `blockPopups` INTEGER NOT NULL, `storeHistoryDays` INTEGER NOT NULL, `closeIncognitoTabs` INTEGER NOT NULL, `lastHistoryRemoval` INTEGER NOT NULL, `lastAnimeSync` INTEGER NOT NULL, `lastNewsSync` INTEGER NOT NULL, `saveOpenedTasOnExit` INTEGER NOT NULL)",
                "CREATE TABLE `recent_games` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `genre` TEXT, `imageUrl` TEXT)",
                "CREATE TABLE `recent_movies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT)",
                "CREATE TABLE `recent_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT, `screenshot` TEXT)",
                "CREATE TABLE `recent_anime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT, `pubDate` TEXT, `episodeNumber` TEXT)",
                "CREATE TABLE `iptv_playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `channels` INTEGER NOT NULL)",
                "CREATE TABLE `tab_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailHash` TEXT, `faviconHash` TEXT, `incognito` INTEGER NOT NULL, `position` INTEGER NOT NULL, `wv_state_file` TEXT)",
                "CREATE TABLE `cached_anime_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `link` TEXT NOT NULL, `pubDate` TEXT NOT NULL, `episodeNumber` TEXT NOT NULL, `itemType` TEXT NOT NULL)",
                "CREATE TABLE `cached_news_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `link` TEXT NOT NULL, `pubDate` TEXT NOT NULL, `itemType` TEXT NOT NULL)",
            ).forEach(db::execSQL)
            // The settings row uses id 1. Its search engine name differs from the one expected
            // after migration, so a migration step rewrites that column, while storeHistoryDays 7
            // and blockAds 0 are expected to come through unchanged.
            db.insert("settings", null, ContentValues().apply {
                put("id", 1); put("email", ""); put("accountNumber", ""); put("searchEngine", "Google")
                put("blockAds", 0); put("blockTracking", 1); put("blockPopups", 0); put("storeHistoryDays", 7)
                put("closeIncognitoTabs", 0); put("lastHistoryRemoval", 5L); put("lastAnimeSync", 0); put("lastNewsSync", 0)
                put("saveOpenedTasOnExit", 1)
            })
            // The bookmark leaves favicon and screenshot null; the test later expects the
            // favIconUrl column added by a migration to read as an empty string for this row.
            db.insert("bookmarks", null, ContentValues().apply { put("time", 1L); put("title", "Old"); put("url", "https://old.example") })
            // Setting the version writes SQLite's user_version to 1; Room compares it with its own
            // version 7 to choose the chain of migrations.
            db.version = 1
        }
    }

    @Test
    fun version1IsMigratedToVersion7KeepingItsRows() {
        // The file must exist before anything touches AppDatabase; otherwise Room would create a
        // new version 7 database and no migration would run.
        createVersion1()
        io {
            // This first repository read opens the database and runs the migrations from 1 to 7.
            with(SettingsRepository(app).get()) {
                assertEquals("Bing", searchEngine)
                assertEquals(7, storeHistoryDays)
                assertFalse(blockAds)
                // userAgent, darkMode, zoomLevel and enableWebRtc are absent in version 1, so
                // these four values are the defaults the migrations give existing rows.
                assertEquals("Desktop", userAgent)
                assertFalse(darkMode)
                assertEquals(100, zoomLevel)
                assertEquals(true, enableWebRtc)
            }
            assertEquals("", BookmarkRepository(app).getAll().first().single().favIconUrl)
            // Version 1 has no downloads table, so this insert works only if a migration created
            // it with the columns Room expects.
            DownloadRepository(app).saveRecord(3L, "https://files.example/a.zip", null, "application/zip", 10L)
            // With no file name given in the third argument, the expected name is the last path
            // segment of the URL, "a.zip" from ".../a.zip".
            assertEquals("a.zip", DownloadRepository(app).getAllProgress().single().fileName)
            // The version read back from the open database must be 7, the end of the migration
            // chain.
            assertEquals(7, AppDatabase.getInstance(app).openHelper.readableDatabase.version)
        }
    }
}
