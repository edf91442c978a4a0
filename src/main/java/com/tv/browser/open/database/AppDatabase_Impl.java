/*
 * Implements AppDatabase on Room over thirteen SQLite tables plus Room's master table.
 * createOpenHelper wraps a RoomOpenHelper delegate that builds the schema in a new file, drops it
 * on destructive migration, and compares each table's columns and indices with what is on disk
 * before the database is used. The TABLES array is shared state read by dropAllTables,
 * clearAllTables and the invalidation tracker, so it has to name every app table. The DAO getters
 * hand out one lazily built implementation per database instance. Each is constructed with this
 * database, so all of them share its open helper, transactions and tracker.
 */
package com.tv.browser.open.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import app.dao.BookmarkDao;
import app.dao.BookmarkDaoImpl;
import app.dao.AnimeItemDao;
import app.dao.AnimeItemDaoImpl;
import app.dao.ControlledSiteDao;
import app.dao.ControlledSiteDaoImpl;
import app.dao.DownloadDaoImpl;
import app.dao.HistoryDao;
import app.dao.HistoryDao2;
import app.dao.HistoryDaoImpl;
import app.dao.PlaylistDao;
import app.dao.PlaylistDaoImpl;
import app.dao.ItemDao;
import app.dao.RecentAnimeDao;
import app.dao.RecentGameDao;
import app.dao.RecentGameDaoImpl;
import app.dao.RecentHistoryDao;
import app.dao.RecentHistoryDaoImpl;
import app.dao.RecentMovieDao;
import app.dao.RecentMovieDaoImpl;
import app.dao.RecentItemStore;
import app.dao.SettingsDaoImpl;
import app.dao.TabStateDao;
import app.dao.TabStateDaoImpl;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final, so no subclass can override the schema, validation or DAO creation below. The abstract
 * DAO getters declared by AppDatabase are implemented at the end. The remaining overrides are the
 * hooks RoomDatabase calls while opening, tracking and clearing the database.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * createAllTables writes this same literal into room_master_table, and the constructor call at
   * the end of createOpenHelper passes it to RoomOpenHelper as both the identity hash and the
   * legacy hash. When an existing file is opened, its stored value is compared with this one. The
   * constant and the literal in that INSERT must stay identical, or a file written with one fails
   * the check made with the other.
   */
  private static final String IDENTITY_HASH = "40cda893546348835df26dc0b92a4747";

  /**
   * Lists every app table and leaves out room_master_table, so neither a destructive drop nor
   * clearAllTables touches the stored hash row. dropAllTables drops these names, clearAllTables
   * empties them and createInvalidationTracker watches them. A table added to createAllTables but
   * left out here would survive a destructive migration, keep its rows after a clear and never
   * notify observers. No table declares a foreign key, so the order of the names does not affect
   * DELETE or DROP.
   */
  private static final String[] TABLES = {"history","bookmarks","controlled_site","settings","recent_games","recent_movies","recent_history","recent_anime","iptv_playlist","tab_state","cached_anime_item","cached_news_item","downloads"};

  /**
   * Null until getBookmarkDao first runs. It is volatile so that a thread reading it without the
   * lock sees either null or a fully constructed instance, never one that is partly built. The
   * same holds for every DAO field below.
   */
  public volatile BookmarkDaoImpl bookmarkDao;

  /**
   * Filled by getDownloadDao, which returns it through the HistoryDao type.
   */
  public volatile DownloadDaoImpl downloadDao;

  /**
   * Filled by getHistoryDao, which returns it through the HistoryDao2 type.
   */
  public volatile HistoryDaoImpl historyDao;

  public volatile ControlledSiteDaoImpl controlledSiteDao;

  /**
   * Filled by getSettingsDao, which returns it through the RecentItemStore type.
   */
  public volatile SettingsDaoImpl settingsDao;

  public volatile RecentGameDaoImpl recentGameDao;

  public volatile RecentMovieDaoImpl recentMovieDao;

  public volatile TabStateDaoImpl tabStateDao;

  public volatile RecentHistoryDaoImpl recentHistoryDao;

  /**
   * Filled by getCachedAnimeItemDao and returned through the AnimeItemDao type.
   */
  public volatile AnimeItemDaoImpl cachedAnimeItemDao;

  public volatile PlaylistDaoImpl playlistDao;

  /**
   * Filled by getRecentAnimeDao, which constructs a RecentAnimeDao with this database and returns
   * it through the ItemDao type.
   */
  public volatile RecentAnimeDao recentAnimeDao;

  // Builds the open helper that creates the schema and validates it against the existing tables.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // createAllTables creates the schema. onValidateSchema returns a result whose flag is false,
    // with a message, for the first mismatching table, and true with a null message otherwise.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      // RoomOpenHelper calls this when the database file has just been created. IF NOT EXISTS
      // turns each statement into a no-op for a table or index already present. No statement has a
      // DEFAULT clause, so every insert must supply each NOT NULL column itself.
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT makes SQLite record the highest id ever issued in sqlite_sequence, so the
        // ids of deleted rows are not handed out again. In history, favicon and incognito are the
        // only nullable columns, while tab_state declares its incognito NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT, `incognito` INTEGER, `itemType` TEXT NOT NULL, `favIconUrl` TEXT NOT NULL)");
        // history, bookmarks and controlled_site are the only tables with indices. Every index
        // name created here must also appear in that table's expected index set in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `history_time_idx` ON `history` (`time`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `history_title_idx` ON `history` (`title`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `history_url_idx` ON `history` (`url`)");
        // Each table's CREATE INDEX statements come after its own CREATE TABLE, because an index
        // cannot be built on a table that does not exist yet. bookmarks has the same seven columns
        // as recent_history, but only bookmarks carries indices.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT, `screenshot` TEXT, `favIconUrl` TEXT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `bookmarks_time_idx` ON `bookmarks` (`time`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `bookmarks_title_idx` ON `bookmarks` (`title`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `bookmarks_url_idx` ON `bookmarks` (`url`)");
        // controlled_site has no title column, so it gets two indices, on time and url, where
        // history and bookmarks have three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `controlled_site` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `controlled_site_time_idx` ON `controlled_site` (`time`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `controlled_site_url_idx` ON `controlled_site` (`url`)");
        // Sixteen columns follow the id, and all of them are NOT NULL. TableInfo matches columns
        // by exact name, so a spelling such as saveOpenedTasOnExit has to stay identical here and
        // in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT NOT NULL, `accountNumber` TEXT NOT NULL, `searchEngine` TEXT NOT NULL, `blockAds` INTEGER NOT NULL, `blockTracking` INTEGER NOT NULL, `blockPopups` INTEGER NOT NULL, `storeHistoryDays` INTEGER NOT NULL, `closeIncognitoTabs` INTEGER NOT NULL, `lastHistoryRemoval` INTEGER NOT NULL, `lastAnimeSync` INTEGER NOT NULL, `lastNewsSync` INTEGER NOT NULL, `saveOpenedTasOnExit` INTEGER NOT NULL, `userAgent` TEXT NOT NULL, `darkMode` INTEGER NOT NULL, `zoomLevel` INTEGER NOT NULL, `enableWebRtc` INTEGER NOT NULL)");
        // Only genre and imageUrl may be null in recent_games.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_games` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `genre` TEXT, `imageUrl` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_movies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT, `screenshot` TEXT, `favIconUrl` TEXT NOT NULL)");
        // recent_anime leaves imageUrl, pubDate and episodeNumber nullable. cached_anime_item
        // declares its columns of the same names NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_anime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT, `pubDate` TEXT, `episodeNumber` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `iptv_playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `channels` INTEGER NOT NULL)");
        // wv_state_file is the only snake_case column name in this table. Like every name here, it
        // must be written the same way in the matching validation entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailHash` TEXT, `faviconHash` TEXT, `incognito` INTEGER NOT NULL, `position` INTEGER NOT NULL, `wv_state_file` TEXT, `favIconUrl` TEXT NOT NULL)");
        // The two cached_* tables have no time column and store their address in link rather than
        // url.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cached_anime_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `link` TEXT NOT NULL, `pubDate` TEXT NOT NULL, `episodeNumber` TEXT NOT NULL, `itemType` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cached_news_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `link` TEXT NOT NULL, `pubDate` TEXT NOT NULL, `itemType` TEXT NOT NULL)");
        // downloads uses fileTime where the other timed tables use time. Its size and id columns
        // are INTEGER, which SQLite stores as up to 64-bit signed values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileTime` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `url` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `receivedSize` INTEGER NOT NULL, `downloadCompleted` INTEGER NOT NULL, `downloadId` INTEGER NOT NULL, `mimeType` TEXT NOT NULL)");
        // The master table is created without backquotes and with a nullable identity_hash. Unlike
        // the other tables, it is never compared in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one hash row. Running
        // createAllTables again replaces that row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40cda893546348835df26dc0b92a4747')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the names in TABLES are dropped, so room_master_table stays. On a destructive
        // migration RoomOpenHelper follows this with createAllTables, whose INSERT OR REPLACE
        // rewrites the hash row. Builder callbacks hear onDestructiveMigration only after every
        // drop has run. mCallbacks is null when the builder registered none, which is why each
        // callback loop checks it first.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      // Runs for a newly created file, after createAllTables has built the schema, and not on
      // later opens of an existing file.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        // Runs the builder's callbacks, among them the one that inserts the default settings row.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The order matters. The connection is stored first, then the invalidation tracker is set
        // up on it, and only then do the builder's onOpen callbacks run, so those callbacks find
        // both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migrations and removes any full-text-search sync triggers Room installed.
        // None of the tables created here is a full-text-search table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty. With no full-text-search tables, there are no sync triggers to recreate once a
      // migration finishes.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // RoomOpenHelper uses the result to decide whether the file on disk matches the expected
      // schema. Tables are checked in a fixed order, history first and downloads last. The method
      // returns at the first mismatch, so a failure report names one table even when several
      // differ.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // These entries must mirror the history CREATE statement in createAllTables, column for column. The
        // boolean is true exactly where the statement says NOT NULL, and the 1 in the fourth
        // argument appears only on id, the PRIMARY KEY. Change a column in both places together.
        // The same pairing holds for every table below.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(8);
        // The fifth argument, null, is the expected default value and matches the absence of any
        // DEFAULT clause. Adding a DEFAULT to a CREATE statement means putting the same default
        // text in the matching entry here.
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsHistory.put("favicon", new TableInfo.Column("favicon", "TEXT", false, 0, null, 1));
        _columnsHistory.put("incognito", new TableInfo.Column("incognito", "INTEGER", false, 0, null, 1));
        _columnsHistory.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, 1));
        _columnsHistory.put("favIconUrl", new TableInfo.Column("favIconUrl", "TEXT", true, 0, null, 1));
        // No foreign keys are expected for any table. A REFERENCES clause added to a CREATE
        // statement would need a matching entry in that table's set, or the comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        // Initial capacities such as the 3 here and the 8 for the columns only size the
        // collections. They play no part in the comparison.
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(3);
        // Index names and columns repeat the CREATE INDEX statements in createAllTables. "ASC" matches SQLite's
        // default order, since those statements give no direction.
        _indicesHistory.add(new TableInfo.Index("history_time_idx", false, Arrays.asList("time"), Arrays.asList("ASC")));
        _indicesHistory.add(new TableInfo.Index("history_title_idx", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesHistory.add(new TableInfo.Index("history_url_idx", false, Arrays.asList("url"), Arrays.asList("ASC")));
        // TableInfo equality compares the table name, columns, foreign keys and indices. Both
        // sides must therefore be built from the same names and flags.
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        // Reads the table's actual structure from the open database. A table that does not exist
        // comes back with no columns and so never equals the expected description.
        final TableInfo _existingHistory = TableInfo.read(_db, "history");
        if (! _infoHistory.equals(_existingHistory)) {
          // The failure text names the table and its entity class, then prints the expected and
          // found structures. RoomOpenHelper turns a false result into an exception carrying this
          // text, so opening stops instead of continuing on a mismatched schema.
          return new RoomOpenHelper.ValidationResult(false, "history(com.tv.browser.open.database.entity.HistoryDto).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        // bookmarks repeats recent_history's seven columns, and the two tables differ only in the
        // three indices listed for bookmarks.
        final HashMap<String, TableInfo.Column> _columnsBookmarks = new HashMap<String, TableInfo.Column>(7);
        _columnsBookmarks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBookmarks.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsBookmarks.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsBookmarks.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsBookmarks.put("favicon", new TableInfo.Column("favicon", "TEXT", false, 0, null, 1));
        _columnsBookmarks.put("screenshot", new TableInfo.Column("screenshot", "TEXT", false, 0, null, 1));
        _columnsBookmarks.put("favIconUrl", new TableInfo.Column("favIconUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarks = new HashSet<TableInfo.Index>(3);
        _indicesBookmarks.add(new TableInfo.Index("bookmarks_time_idx", false, Arrays.asList("time"), Arrays.asList("ASC")));
        _indicesBookmarks.add(new TableInfo.Index("bookmarks_title_idx", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesBookmarks.add(new TableInfo.Index("bookmarks_url_idx", false, Arrays.asList("url"), Arrays.asList("ASC")));
        final TableInfo _infoBookmarks = new TableInfo("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
        final TableInfo _existingBookmarks = TableInfo.read(_db, "bookmarks");
        if (! _infoBookmarks.equals(_existingBookmarks)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmarks(com.tv.browser.open.database.entity.BookmarkDto).\n"
                  + " Expected:\n" + _infoBookmarks + "\n"
                  + " Found:\n" + _existingBookmarks);
        }
        // Four columns and two indices, with no title entry, mirroring the controlled_site
        // statement.
        final HashMap<String, TableInfo.Column> _columnsControlledSite = new HashMap<String, TableInfo.Column>(4);
        _columnsControlledSite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsControlledSite.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsControlledSite.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsControlledSite.put("favicon", new TableInfo.Column("favicon", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysControlledSite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesControlledSite = new HashSet<TableInfo.Index>(2);
        _indicesControlledSite.add(new TableInfo.Index("controlled_site_time_idx", false, Arrays.asList("time"), Arrays.asList("ASC")));
        _indicesControlledSite.add(new TableInfo.Index("controlled_site_url_idx", false, Arrays.asList("url"), Arrays.asList("ASC")));
        final TableInfo _infoControlledSite = new TableInfo("controlled_site", _columnsControlledSite, _foreignKeysControlledSite, _indicesControlledSite);
        final TableInfo _existingControlledSite = TableInfo.read(_db, "controlled_site");
        if (! _infoControlledSite.equals(_existingControlledSite)) {
          return new RoomOpenHelper.ValidationResult(false, "controlled_site(com.tv.browser.open.database.entity.ControlledSiteDto).\n"
                  + " Expected:\n" + _infoControlledSite + "\n"
                  + " Found:\n" + _existingControlledSite);
        }
        // Seventeen entries, one per settings column. Every flag is true, because every column of
        // that table is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(17);
        _columnsSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSettings.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsSettings.put("accountNumber", new TableInfo.Column("accountNumber", "TEXT", true, 0, null, 1));
        _columnsSettings.put("searchEngine", new TableInfo.Column("searchEngine", "TEXT", true, 0, null, 1));
        _columnsSettings.put("blockAds", new TableInfo.Column("blockAds", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("blockTracking", new TableInfo.Column("blockTracking", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("blockPopups", new TableInfo.Column("blockPopups", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("storeHistoryDays", new TableInfo.Column("storeHistoryDays", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("closeIncognitoTabs", new TableInfo.Column("closeIncognitoTabs", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("lastHistoryRemoval", new TableInfo.Column("lastHistoryRemoval", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("lastAnimeSync", new TableInfo.Column("lastAnimeSync", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("lastNewsSync", new TableInfo.Column("lastNewsSync", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("saveOpenedTasOnExit", new TableInfo.Column("saveOpenedTasOnExit", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("userAgent", new TableInfo.Column("userAgent", "TEXT", true, 0, null, 1));
        _columnsSettings.put("darkMode", new TableInfo.Column("darkMode", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("zoomLevel", new TableInfo.Column("zoomLevel", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("enableWebRtc", new TableInfo.Column("enableWebRtc", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        // The empty set records that settings is expected to carry no indices.
        final HashSet<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(_db, "settings");
        if (! _infoSettings.equals(_existingSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "settings(com.tv.browser.open.database.entity.SettingsDto).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // genre and imageUrl are the two entries marked false, matching the nullable columns of
        // recent_games.
        final HashMap<String, TableInfo.Column> _columnsRecentGames = new HashMap<String, TableInfo.Column>(6);
        _columnsRecentGames.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecentGames.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsRecentGames.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsRecentGames.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsRecentGames.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        _columnsRecentGames.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentGames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentGames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentGames = new TableInfo("recent_games", _columnsRecentGames, _foreignKeysRecentGames, _indicesRecentGames);
        final TableInfo _existingRecentGames = TableInfo.read(_db, "recent_games");
        if (! _infoRecentGames.equals(_existingRecentGames)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_games(com.tv.browser.open.database.entity.RecentGamesDto).\n"
                  + " Expected:\n" + _infoRecentGames + "\n"
                  + " Found:\n" + _existingRecentGames);
        }
        // Five columns, of which imageUrl is the only one that may be null.
        final HashMap<String, TableInfo.Column> _columnsRecentMovies = new HashMap<String, TableInfo.Column>(5);
        _columnsRecentMovies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecentMovies.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsRecentMovies.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsRecentMovies.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsRecentMovies.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentMovies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentMovies = new TableInfo("recent_movies", _columnsRecentMovies, _foreignKeysRecentMovies, _indicesRecentMovies);
        final TableInfo _existingRecentMovies = TableInfo.read(_db, "recent_movies");
        if (! _infoRecentMovies.equals(_existingRecentMovies)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_movies(com.tv.browser.open.database.entity.RecentMoviesTvDto).\n"
                  + " Expected:\n" + _infoRecentMovies + "\n"
                  + " Found:\n" + _existingRecentMovies);
        }
        // Same seven columns as bookmarks, but the index set stays empty because recent_history
        // has no CREATE INDEX statements.
        final HashMap<String, TableInfo.Column> _columnsRecentHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsRecentHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecentHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsRecentHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsRecentHistory.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsRecentHistory.put("favicon", new TableInfo.Column("favicon", "TEXT", false, 0, null, 1));
        _columnsRecentHistory.put("screenshot", new TableInfo.Column("screenshot", "TEXT", false, 0, null, 1));
        _columnsRecentHistory.put("favIconUrl", new TableInfo.Column("favIconUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentHistory = new TableInfo("recent_history", _columnsRecentHistory, _foreignKeysRecentHistory, _indicesRecentHistory);
        final TableInfo _existingRecentHistory = TableInfo.read(_db, "recent_history");
        if (! _infoRecentHistory.equals(_existingRecentHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_history(com.tv.browser.open.database.entity.RecentHistoryDto).\n"
                  + " Expected:\n" + _infoRecentHistory + "\n"
                  + " Found:\n" + _existingRecentHistory);
        }
        // pubDate and episodeNumber are false here, while cached_anime_item below marks the same
        // names true.
        final HashMap<String, TableInfo.Column> _columnsRecentAnime = new HashMap<String, TableInfo.Column>(7);
        _columnsRecentAnime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecentAnime.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsRecentAnime.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsRecentAnime.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsRecentAnime.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsRecentAnime.put("pubDate", new TableInfo.Column("pubDate", "TEXT", false, 0, null, 1));
        _columnsRecentAnime.put("episodeNumber", new TableInfo.Column("episodeNumber", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentAnime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentAnime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentAnime = new TableInfo("recent_anime", _columnsRecentAnime, _foreignKeysRecentAnime, _indicesRecentAnime);
        final TableInfo _existingRecentAnime = TableInfo.read(_db, "recent_anime");
        if (! _infoRecentAnime.equals(_existingRecentAnime)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_anime(com.tv.browser.open.database.entity.RecentAnimeDto).\n"
                  + " Expected:\n" + _infoRecentAnime + "\n"
                  + " Found:\n" + _existingRecentAnime);
        }
        // channels is expected as INTEGER NOT NULL, so every playlist row must carry a count.
        final HashMap<String, TableInfo.Column> _columnsIptvPlaylist = new HashMap<String, TableInfo.Column>(5);
        _columnsIptvPlaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIptvPlaylist.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsIptvPlaylist.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsIptvPlaylist.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsIptvPlaylist.put("channels", new TableInfo.Column("channels", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIptvPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIptvPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIptvPlaylist = new TableInfo("iptv_playlist", _columnsIptvPlaylist, _foreignKeysIptvPlaylist, _indicesIptvPlaylist);
        final TableInfo _existingIptvPlaylist = TableInfo.read(_db, "iptv_playlist");
        if (! _infoIptvPlaylist.equals(_existingIptvPlaylist)) {
          return new RoomOpenHelper.ValidationResult(false, "iptv_playlist(com.tv.browser.open.database.entity.IptvPlaylistDto).\n"
                  + " Expected:\n" + _infoIptvPlaylist + "\n"
                  + " Found:\n" + _existingIptvPlaylist);
        }
        // tab_state has no time column, and both position and incognito are NOT NULL. This matches
        // the CREATE statement for tab_state in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTabState = new HashMap<String, TableInfo.Column>(9);
        _columnsTabState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTabState.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsTabState.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsTabState.put("thumbnailHash", new TableInfo.Column("thumbnailHash", "TEXT", false, 0, null, 1));
        _columnsTabState.put("faviconHash", new TableInfo.Column("faviconHash", "TEXT", false, 0, null, 1));
        _columnsTabState.put("incognito", new TableInfo.Column("incognito", "INTEGER", true, 0, null, 1));
        _columnsTabState.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsTabState.put("wv_state_file", new TableInfo.Column("wv_state_file", "TEXT", false, 0, null, 1));
        _columnsTabState.put("favIconUrl", new TableInfo.Column("favIconUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabState = new TableInfo("tab_state", _columnsTabState, _foreignKeysTabState, _indicesTabState);
        final TableInfo _existingTabState = TableInfo.read(_db, "tab_state");
        if (! _infoTabState.equals(_existingTabState)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_state(com.tv.browser.open.database.entity.WebTabStateDto).\n"
                  + " Expected:\n" + _infoTabState + "\n"
                  + " Found:\n" + _existingTabState);
        }
        // Every cached_anime_item column is NOT NULL, and link takes the place of url.
        final HashMap<String, TableInfo.Column> _columnsCachedAnimeItem = new HashMap<String, TableInfo.Column>(7);
        _columnsCachedAnimeItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCachedAnimeItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCachedAnimeItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsCachedAnimeItem.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsCachedAnimeItem.put("pubDate", new TableInfo.Column("pubDate", "TEXT", true, 0, null, 1));
        _columnsCachedAnimeItem.put("episodeNumber", new TableInfo.Column("episodeNumber", "TEXT", true, 0, null, 1));
        _columnsCachedAnimeItem.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedAnimeItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedAnimeItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedAnimeItem = new TableInfo("cached_anime_item", _columnsCachedAnimeItem, _foreignKeysCachedAnimeItem, _indicesCachedAnimeItem);
        final TableInfo _existingCachedAnimeItem = TableInfo.read(_db, "cached_anime_item");
        if (! _infoCachedAnimeItem.equals(_existingCachedAnimeItem)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_anime_item(com.tv.browser.open.database.entity.CachedAnimeItemDto).\n"
                  + " Expected:\n" + _infoCachedAnimeItem + "\n"
                  + " Found:\n" + _existingCachedAnimeItem);
        }
        // Six columns: the cached_anime_item set without episodeNumber.
        final HashMap<String, TableInfo.Column> _columnsCachedNewsItem = new HashMap<String, TableInfo.Column>(6);
        _columnsCachedNewsItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCachedNewsItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsCachedNewsItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsCachedNewsItem.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, 1));
        _columnsCachedNewsItem.put("pubDate", new TableInfo.Column("pubDate", "TEXT", true, 0, null, 1));
        _columnsCachedNewsItem.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedNewsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedNewsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedNewsItem = new TableInfo("cached_news_item", _columnsCachedNewsItem, _foreignKeysCachedNewsItem, _indicesCachedNewsItem);
        final TableInfo _existingCachedNewsItem = TableInfo.read(_db, "cached_news_item");
        if (! _infoCachedNewsItem.equals(_existingCachedNewsItem)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_news_item(com.tv.browser.open.database.entity.CachedNewsItemDto).\n"
                  + " Expected:\n" + _infoCachedNewsItem + "\n"
                  + " Found:\n" + _existingCachedNewsItem);
        }
        // All nine downloads columns are NOT NULL, and fileTime replaces the usual time column.
        final HashMap<String, TableInfo.Column> _columnsDownloads = new HashMap<String, TableInfo.Column>(9);
        _columnsDownloads.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDownloads.put("fileTime", new TableInfo.Column("fileTime", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, 1));
        _columnsDownloads.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsDownloads.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("receivedSize", new TableInfo.Column("receivedSize", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("downloadCompleted", new TableInfo.Column("downloadCompleted", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloads = new TableInfo("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
        final TableInfo _existingDownloads = TableInfo.read(_db, "downloads");
        if (! _infoDownloads.equals(_existingDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, "downloads(com.tv.browser.open.database.entity.DownloadsDto).\n"
                  + " Expected:\n" + _infoDownloads + "\n"
                  + " Found:\n" + _existingDownloads);
        }
        // Reached only when all thirteen tables matched. The null message goes unused on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The context is required and checked before any helper is built. The name may be null, which
    // SupportSQLiteOpenHelper treats as an in-memory database with no file.
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory comes from the configuration, so the builder decides which SQLite implementation
    // backs the database. The callback is the RoomOpenHelper built above, which receives the
    // create, upgrade and open events.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name).callback(_openCallback).build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    // The table names repeat every table created in createAllTables except room_master_table. A new table must
    // be added here as well as in createAllTables and onValidateSchema. There are no views or shadow tables, so both maps are
    // empty.
    return new InvalidationTracker(this, _viewTables, _shadowTablesMap, TABLES);
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // A writable handle is needed because DELETE, the checkpoint and VACUUM all change the file.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running every DELETE in one transaction makes the clear all-or-nothing. If any table
      // throws, setTransactionSuccessful is never reached and the earlier deletes roll back.
      super.beginTransaction();
      for (String _table : TABLES) {
        // DELETE without WHERE empties the table but leaves sqlite_sequence untouched, so
        // AUTOINCREMENT ids carry on from the old maximum. If history's last id was 120, the first
        // row inserted after the clear gets 121, not 1.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed even when a DELETE throws. The
      // checkpoint and VACUUM after it run in that case too.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log back into the main database file. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. The step is therefore skipped when an outer
      // transaction is still open on this connection, for example when clearAllTables was called
      // from inside one.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the pages freed by the deletes are released.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Room checks this map to confirm that the converter classes each DAO needs were supplied to the
   * builder. Since every list is empty, none has to be supplied.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO interface maps to an empty list of converter classes.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HistoryDao2.class, Collections.emptyList());
    _typeConvertersMap.put(BookmarkDao.class, Collections.emptyList());
    _typeConvertersMap.put(ControlledSiteDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentItemStore.class, Collections.emptyList());
    _typeConvertersMap.put(RecentGameDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentMovieDao.class, Collections.emptyList());
    _typeConvertersMap.put(ItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentHistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlaylistDao.class, Collections.emptyList());
    _typeConvertersMap.put(TabStateDao.class, Collections.emptyList());
    _typeConvertersMap.put(AnimeItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The empty set means the builder needs no AutoMigrationSpec instances.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared. Upgrades between versions rely on migrations given to the
    // builder, or on the destructive path through dropAllTables.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final BookmarkDao getBookmarkDao() {
    // Double-checked locking. Once the DAO exists, this unlocked read of the volatile field
    // returns it with no synchronization. On first use two threads may both see null. The first to
    // take the lock builds the instance, and the second re-checks inside the lock, finds it set
    // and returns the same object. Without the inner check each thread would build its own DAO.
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      // The lock is this database object, which every getter shares, so the first-time creation of
      // different DAOs is serialized. After creation the lock is no longer taken.
      synchronized(this) {
        if(bookmarkDao == null) {
          bookmarkDao = new BookmarkDaoImpl(this);
        }
        return bookmarkDao;
      }
    }
  }

  @Override
  public final HistoryDao getDownloadDao() {
    // Same double-checked creation as getBookmarkDao. The DownloadDaoImpl is built once and
    // returned through the HistoryDao type.
    if (downloadDao != null) {
      return downloadDao;
    } else {
      synchronized(this) {
        if(downloadDao == null) {
          downloadDao = new DownloadDaoImpl(this);
        }
        return downloadDao;
      }
    }
  }

  @Override
  public final HistoryDao2 getHistoryDao() {
    // Same pattern, building a single HistoryDaoImpl on first use.
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new HistoryDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  @Override
  public final ControlledSiteDao getControlledSiteDao() {
    // Same pattern. Later calls return the stored ControlledSiteDaoImpl without locking.
    if (controlledSiteDao != null) {
      return controlledSiteDao;
    } else {
      synchronized(this) {
        if(controlledSiteDao == null) {
          controlledSiteDao = new ControlledSiteDaoImpl(this);
        }
        return controlledSiteDao;
      }
    }
  }

  @Override
  public final RecentItemStore getSettingsDao() {
    // Same pattern, returning the SettingsDaoImpl through the RecentItemStore type.
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new SettingsDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  @Override
  public final RecentGameDao getRecentGameDao() {
    // Same pattern for the RecentGameDaoImpl.
    if (recentGameDao != null) {
      return recentGameDao;
    } else {
      synchronized(this) {
        if(recentGameDao == null) {
          recentGameDao = new RecentGameDaoImpl(this);
        }
        return recentGameDao;
      }
    }
  }

  @Override
  public final RecentMovieDao getRecentMovieDao() {
    // Same pattern for the RecentMovieDaoImpl.
    if (recentMovieDao != null) {
      return recentMovieDao;
    } else {
      synchronized(this) {
        if(recentMovieDao == null) {
          recentMovieDao = new RecentMovieDaoImpl(this);
        }
        return recentMovieDao;
      }
    }
  }

  @Override
  public final TabStateDao getTabStateDao() {
    // Same pattern for the TabStateDaoImpl.
    if (tabStateDao != null) {
      return tabStateDao;
    } else {
      synchronized(this) {
        if(tabStateDao == null) {
          tabStateDao = new TabStateDaoImpl(this);
        }
        return tabStateDao;
      }
    }
  }

  @Override
  public final RecentHistoryDao getRecentHistoryDao() {
    // Same pattern for the RecentHistoryDaoImpl.
    if (recentHistoryDao != null) {
      return recentHistoryDao;
    } else {
      synchronized(this) {
        if(recentHistoryDao == null) {
          recentHistoryDao = new RecentHistoryDaoImpl(this);
        }
        return recentHistoryDao;
      }
    }
  }

  @Override
  public final AnimeItemDao getCachedAnimeItemDao() {
    // Same pattern, with the instance stored in cachedAnimeItemDao.
    if (cachedAnimeItemDao != null) {
      return cachedAnimeItemDao;
    } else {
      synchronized(this) {
        if(cachedAnimeItemDao == null) {
          cachedAnimeItemDao = new AnimeItemDaoImpl(this);
        }
        return cachedAnimeItemDao;
      }
    }
  }

  @Override
  public final PlaylistDao getPlaylistDao() {
    // Same pattern for the PlaylistDaoImpl.
    if (playlistDao != null) {
      return playlistDao;
    } else {
      synchronized(this) {
        if(playlistDao == null) {
          playlistDao = new PlaylistDaoImpl(this);
        }
        return playlistDao;
      }
    }
  }

  @Override
  public final ItemDao getRecentAnimeDao() {
    // Same pattern. The RecentAnimeDao is constructed directly and handed out as an ItemDao.
    if (recentAnimeDao != null) {
      return recentAnimeDao;
    } else {
      synchronized(this) {
        if(recentAnimeDao == null) {
          recentAnimeDao = new RecentAnimeDao(this);
        }
        return recentAnimeDao;
      }
    }
  }
}
