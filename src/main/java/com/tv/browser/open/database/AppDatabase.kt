package com.tv.browser.open.database

import android.content.ContentValues
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.AnimeItemDao
import app.dao.BookmarkDao
import app.dao.ControlledSiteDao
import app.dao.HistoryDao
import app.dao.HistoryDao2
import app.dao.ItemDao
import app.dao.PlaylistDao
import app.dao.RecentGameDao
import app.dao.RecentHistoryDao
import app.dao.RecentItemStore
import app.dao.RecentMovieDao
import app.dao.TabStateDao
import java.util.Date

abstract class AppDatabase : RoomDatabase() {
    abstract val downloadDao: HistoryDao

    abstract val tabStateDao: TabStateDao

    abstract val bookmarkDao: BookmarkDao

    abstract val controlledSiteDao: ControlledSiteDao

    abstract val cachedAnimeItemDao: AnimeItemDao

    abstract val historyDao: HistoryDao2

    abstract val recentMovieDao: RecentMovieDao

    abstract val settingsDao: RecentItemStore

    abstract val playlistDao: PlaylistDao

    abstract val recentGameDao: RecentGameDao

    abstract val recentHistoryDao: RecentHistoryDao

    abstract val recentAnimeDao: ItemDao

    /**
     * Provides the [AppDatabase] instance.
     */
    class DatabaseProvider {
        /**
         * The unlocked read skips synchronizing once the database is built. The second check
         * inside the lock stops two racing threads from each building one.
         */
        fun getDatabase(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The application context is used so the singleton never holds on to an Activity
                // or other short-lived context.
                instance ?: getBuilder(context.applicationContext).build().also { instance = it }
            }

        private fun getBuilder(appContext: Context): RoomDatabase.Builder<AppDatabase> {
            val builder = Room.databaseBuilder(appContext, AppDatabase::class.java, DATABASE_NAME)
            builder.addCallback(defaultSettingsCallback)
            // These migrations cover versions 1 to 7 in single steps with no gaps. A new schema
            // version needs its own migration declared in the companion and added here.
            builder.addMigrations(migration1To2, migration2To3, migration3To4, migration4To5 , migration5To6,migration6To7)
            return builder
        }
    }

    companion object {
        /** The database file, under the app's databases folder. */
        const val DATABASE_NAME = "tv_browser_database"

        @JvmStatic
        fun getInstance(context: Context): AppDatabase = provider.getDatabase(context)

        /**
         * Volatile so that a database set by one thread is seen by other threads taking the
         * unlocked first read in getDatabase.
         */
        @Volatile
        private var instance: AppDatabase? = null


        /**
         * Provides the singleton instance of [AppDatabase].
         */
        val provider: DatabaseProvider = DatabaseProvider()
        /**
         * Each migration is created once and reused by every builder.
         */
        private val migration1To2: Migration1To2 = Migration1To2()
        private val migration2To3: Migration2To3 = Migration2To3()
        private val migration3To4: Migration3To4 = Migration3To4()
        private val migration4To5: Migration4To5 = Migration4To5()
        private val migration5To6: Migration5To6 = Migration5To6()
        private val migration6To7: Migration6To7 = Migration6To7()
        var defaultSettingsCallback: DefaultSettingsCallback = DefaultSettingsCallback()
    }


    /**
     * Callback that inserts the default settings row when the database is created.
     */
    class DefaultSettingsCallback : RoomDatabase.Callback() {
        /**
         * Inserts the default settings row when the database is created.
         *
         * @param db The database.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            // Upgraded databases get these columns from the migration defaults instead. Keep the
            // values equal, or new and upgraded installs start differently: userAgent 'Desktop',
            // darkMode off, zoomLevel 100, enableWebRtc on.
            val contentValues = ContentValues()
            contentValues.put("email", "")
            contentValues.put("accountNumber", "")
            // Same value Migration1To2 writes to the row with id 1.
            contentValues.put("searchEngine", "Bing")
            contentValues.put("blockAds", true)
            contentValues.put("blockTracking", true)
            contentValues.put("blockPopups", false)
            contentValues.put("storeHistoryDays", -1)
            contentValues.put("closeIncognitoTabs", false)
            // Stores the creation time in milliseconds since the epoch, while the two sync times
            // below start at 0.
            contentValues.put("lastHistoryRemoval", Date().getTime())
            contentValues.put("lastAnimeSync", 0)
            contentValues.put("lastNewsSync", 0)
            contentValues.put("saveOpenedTasOnExit", true)
            contentValues.put("userAgent", "Desktop")
            contentValues.put("darkMode", false)
            contentValues.put("zoomLevel", 100)
            contentValues.put("enableWebRtc", true)

            db.insert("settings", 3, contentValues) //SQLiteDatabase.CONFLICT_FAIL
        }

        /**
         * Does nothing.
         *
         * @param db The database.
         */
        override fun onOpen(db: SupportSQLiteDatabase) {}
    }
    /**
     * Migrates from database version 1 to 2: updates default SearchEngine to Bing
     */
    private class Migration1To2 : Migration(1, 2) {
        /**
         * Executes the database migration.
         *
         * @param db The database.
         */
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("UPDATE settings SET searchEngine = 'Bing' WHERE id=1")
        }
    }

    /**
     * Migrates from database version 2 to 3: adds userAgent column
     */
    private class Migration2To3 : Migration(2, 3) {
        /**
         * Executes the database migration.
         *
         * @param db The database.
         */
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE settings ADD userAgent TEXT NOT NULL DEFAULT 'Desktop'")
        }
    }

    /**
     * Migrates from database version 3 to 4: adds downloads table
     */
    private class Migration3To4 : Migration(3, 4) {
        /**
         * Executes the database migration.
         *
         * @param db The database.
         */
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileTime` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `url` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `receivedSize` INTEGER NOT NULL, `downloadCompleted` INTEGER NOT NULL, `downloadId` INTEGER NOT NULL, `mimeType` TEXT NOT NULL)")
        }
    }

    /**
     * Migrates from database version 4 to 5: adds dark mode
     */
    private class Migration4To5 : Migration(4, 5) {
        /**
         * Executes the database migration.
         *
         * @param db The database.
         */
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE settings ADD darkMode INTEGER NOT NULL DEFAULT 0")
        }
    }


    /**
     * Migrates from database version 5 to 6: adds zoom level and WebRTC settings
     */
    private class Migration5To6 : Migration(5, 6) {
        /**
         * Executes the database migration.
         *
         * @param db The database.
         */
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE settings ADD zoomLevel INTEGER NOT NULL DEFAULT 100")
            db.execSQL("ALTER TABLE settings ADD enableWebRtc INTEGER NOT NULL DEFAULT 1")
        }
    }

    /**
     * Migrates from database version 6 to 7: adds favIconUrl to various tables
     */
    private class Migration6To7 : Migration(6, 7) {
        /**
         * Executes the database migration.
         *
         * @param db The database.
         */
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE tab_state ADD favIconUrl TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE bookmarks ADD favIconUrl TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE history ADD favIconUrl TEXT NOT NULL DEFAULT ''")
            db.execSQL("ALTER TABLE recent_history ADD favIconUrl TEXT NOT NULL DEFAULT ''")
        }
    }
}
