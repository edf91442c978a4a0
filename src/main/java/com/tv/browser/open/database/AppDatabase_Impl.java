package com.tv.browser.open.database;

import android.content.Context;

import app.dao.BookmarkDao;
import app.dao.BookmarkDaoImpl;
import dao.CachedAnimeItemDao;
import dao.CachedAnimeItemDaoImpl;
import dao.CachedNewsItemDao;
import app.dao.ControlledSiteDao;
import app.dao.ControlledSiteDaoImpl;
import dao.DownloadDao;
import app.dao.DownloadDaoImpl;
import app.dao.HistoryDao;
import app.dao.HistoryDaoImpl;
import app.dao.PlaylistDao;
import app.dao.PlaylistDaoImpl;
import app.dao.RecentAnimeDao;
import dao.RecentAnimeDaoImpl;
import app.dao.RecentGameDao;
import app.dao.RecentGameDaoImpl;
import app.dao.RecentHistoryDao;
import app.dao.RecentHistoryDaoImpl;
import app.dao.RecentMovieDao;
import app.dao.RecentMovieDaoImpl;
import dao.SettingsDao;
import app.dao.SettingsDaoImpl;
import app.dao.TabStateDao;
import app.dao.TabStateDaoImpl;

import i1.i_2;
import i1.u_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so that a thread reading it outside the lock in its getter sees a
   * fully built instance, never a partly initialised one.
   */
  public volatile BookmarkDaoImpl bookmarkDao;

  public volatile DownloadDaoImpl downloadDao;

  public volatile HistoryDaoImpl historyDao;

  public volatile ControlledSiteDaoImpl controlledSiteDao;

  public volatile SettingsDaoImpl settingsDao;

  public volatile RecentGameDaoImpl recentGameDao;

  public volatile RecentMovieDaoImpl recentMovieDao;

  public volatile TabStateDaoImpl tabStateDao;

  public volatile RecentHistoryDaoImpl recentHistoryDao;

  public volatile CachedAnimeItemDaoImpl cachedAnimeItemDao;

  public volatile PlaylistDaoImpl playlistDao;

  public volatile RecentAnimeDaoImpl recentAnimeDao;

  // Builds the open helper that creates the schema and validates it against the existing tables.
  @Override
  public final n1.c_2 e(i_2 config) {
    // The callback's a creates the schema. Its b returns a result whose flag is false, with a
    // message, for the first mismatching table, and true with a null message otherwise.
    final u_2 _openCallback = new u_2(config, new u_2.a_2() {
      @Override
      public final void a(n1.b_2 _sqliteDb) {
        // The cast assumes the callback is always handed this concrete type. Any other argument
        // throws ClassCastException before a table is created.
        final o1.a_2 _db = (o1.a_2) _sqliteDb;
        // IF NOT EXISTS lets this run against a file that already holds some of these tables
        // without failing. A table that already exists is left as it is, old columns included.
        _db.A("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT, `incognito` INTEGER, `itemType` TEXT NOT NULL, `favIconUrl` TEXT NOT NULL)");
        // history, bookmarks and controlled_site are the only tables with indices. Every index
        // name created here must also appear in that table's expected index set in b.
        _db.A("CREATE INDEX IF NOT EXISTS `history_time_idx` ON `history` (`time`)");
        _db.A("CREATE INDEX IF NOT EXISTS `history_title_idx` ON `history` (`title`)");
        _db.A("CREATE INDEX IF NOT EXISTS `history_url_idx` ON `history` (`url`)");
        _db.A("CREATE TABLE IF NOT EXISTS `bookmarks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT, `screenshot` TEXT, `favIconUrl` TEXT NOT NULL)");
        _db.A("CREATE INDEX IF NOT EXISTS `bookmarks_time_idx` ON `bookmarks` (`time`)");
        _db.A("CREATE INDEX IF NOT EXISTS `bookmarks_title_idx` ON `bookmarks` (`title`)");
        _db.A("CREATE INDEX IF NOT EXISTS `bookmarks_url_idx` ON `bookmarks` (`url`)");
        _db.A("CREATE TABLE IF NOT EXISTS `controlled_site` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT)");
        _db.A("CREATE INDEX IF NOT EXISTS `controlled_site_time_idx` ON `controlled_site` (`time`)");
        _db.A("CREATE INDEX IF NOT EXISTS `controlled_site_url_idx` ON `controlled_site` (`url`)");
        _db.A("CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT NOT NULL, `accountNumber` TEXT NOT NULL, `searchEngine` TEXT NOT NULL, `blockAds` INTEGER NOT NULL, `blockTracking` INTEGER NOT NULL, `blockPopups` INTEGER NOT NULL, `storeHistoryDays` INTEGER NOT NULL, `closeIncognitoTabs` INTEGER NOT NULL, `lastHistoryRemoval` INTEGER NOT NULL, `lastAnimeSync` INTEGER NOT NULL, `lastNewsSync` INTEGER NOT NULL, `saveOpenedTasOnExit` INTEGER NOT NULL, `userAgent` TEXT NOT NULL, `darkMode` INTEGER NOT NULL, `zoomLevel` INTEGER NOT NULL, `enableWebRtc` INTEGER NOT NULL)");
        _db.A("CREATE TABLE IF NOT EXISTS `recent_games` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `genre` TEXT, `imageUrl` TEXT)");
        _db.A("CREATE TABLE IF NOT EXISTS `recent_movies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT)");
        _db.A("CREATE TABLE IF NOT EXISTS `recent_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `favicon` TEXT, `screenshot` TEXT, `favIconUrl` TEXT NOT NULL)");
        _db.A("CREATE TABLE IF NOT EXISTS `recent_anime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `imageUrl` TEXT, `pubDate` TEXT, `episodeNumber` TEXT)");
        _db.A("CREATE TABLE IF NOT EXISTS `iptv_playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `channels` INTEGER NOT NULL)");
        _db.A("CREATE TABLE IF NOT EXISTS `tab_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `thumbnailHash` TEXT, `faviconHash` TEXT, `incognito` INTEGER NOT NULL, `position` INTEGER NOT NULL, `wv_state_file` TEXT, `favIconUrl` TEXT NOT NULL)");
        _db.A("CREATE TABLE IF NOT EXISTS `cached_anime_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `link` TEXT NOT NULL, `pubDate` TEXT NOT NULL, `episodeNumber` TEXT NOT NULL, `itemType` TEXT NOT NULL)");
        _db.A("CREATE TABLE IF NOT EXISTS `cached_news_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `link` TEXT NOT NULL, `pubDate` TEXT NOT NULL, `itemType` TEXT NOT NULL)");
        _db.A("CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileTime` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `url` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `receivedSize` INTEGER NOT NULL, `downloadCompleted` INTEGER NOT NULL, `downloadId` INTEGER NOT NULL, `mimeType` TEXT NOT NULL)");
        // The master table is created without backquotes and with a nullable identity_hash. Unlike
        // the other tables, it is never compared in b.
        _db.A("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps exactly one row in room_master_table, so
        // running this callback again overwrites the stored hash instead of adding a second row.
        // This runs after every CREATE above, so if one of them throws, this call writes no row.
        _db.A("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40cda893546348835df26dc0b92a4747')");
      }

      @Override
      public final u_2.b_2 b(n1.b_2 _db) {
        // These entries must mirror the history CREATE statement in a, column for column. The
        // boolean is true exactly where the statement says NOT NULL, and the 1 in the fourth
        // argument appears only on id, the PRIMARY KEY. Change a column in both places together.
        // The same pairing holds for every table below.
        final HashMap<String, l1.d.a_2> _columnsHistory = new HashMap<String, l1.d.a_2>(8);
        _columnsHistory.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsHistory.put("time", new l1.d.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsHistory.put("title", new l1.d.a_2("title", "TEXT", true, 0, null, 1));
        _columnsHistory.put("url", new l1.d.a_2("url", "TEXT", true, 0, null, 1));
        _columnsHistory.put("favicon", new l1.d.a_2("favicon", "TEXT", false, 0, null, 1));
        // incognito is nullable in history but NOT NULL in tab_state. Each table's flags follow
        // its own CREATE statement, not a shared column definition.
        _columnsHistory.put("incognito", new l1.d.a_2("incognito", "INTEGER", false, 0, null, 1));
        _columnsHistory.put("itemType", new l1.d.a_2("itemType", "TEXT", true, 0, null, 1));
        _columnsHistory.put("favIconUrl", new l1.d.a_2("favIconUrl", "TEXT", true, 0, null, 1));
        // No table declares foreign keys, so every foreign key set stays empty. The capacity
        // arguments on these maps and sets equal the number of entries added, for example 8
        // columns and 3 indices for history. They only size the collections.
        final HashSet<l1.d.b_2> _foreignKeysHistory = new HashSet<l1.d.b_2>(0);
        final HashSet<l1.d.d_2> _indicesHistory = new HashSet<l1.d.d_2>(3);
        // Index names and columns repeat the CREATE INDEX statements in a. "ASC" matches SQLite's
        // default order, since those statements give no direction.
        _indicesHistory.add(new l1.d.d_2("history_time_idx", false, Arrays.asList("time"), Arrays.asList("ASC")));
        _indicesHistory.add(new l1.d.d_2("history_title_idx", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesHistory.add(new l1.d.d_2("history_url_idx", false, Arrays.asList("url"), Arrays.asList("ASC")));
        final l1.d _infoHistory = new l1.d("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final l1.d _existingHistory = l1.d.a(_db, "history");
        // The first table whose expected description differs from the one found for it ends the
        // whole check. Tables after it are not compared, and the message names only that one
        // table.
        if (! _infoHistory.equals(_existingHistory)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions one after the other so the differing column or index can be read off.
          return new u_2.b_2(false, "history(com.tv.browser.open.database.entity.HistoryDto).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
        final HashMap<String, l1.d.a_2> _columnsBookmarks = new HashMap<String, l1.d.a_2>(7);
        _columnsBookmarks.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBookmarks.put("time", new l1.d.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsBookmarks.put("title", new l1.d.a_2("title", "TEXT", true, 0, null, 1));
        _columnsBookmarks.put("url", new l1.d.a_2("url", "TEXT", true, 0, null, 1));
        _columnsBookmarks.put("favicon", new l1.d.a_2("favicon", "TEXT", false, 0, null, 1));
        _columnsBookmarks.put("screenshot", new l1.d.a_2("screenshot", "TEXT", false, 0, null, 1));
        _columnsBookmarks.put("favIconUrl", new l1.d.a_2("favIconUrl", "TEXT", true, 0, null, 1));
        final HashSet<l1.d.b_2> _foreignKeysBookmarks = new HashSet<l1.d.b_2>(0);
        final HashSet<l1.d.d_2> _indicesBookmarks = new HashSet<l1.d.d_2>(3);
        _indicesBookmarks.add(new l1.d.d_2("bookmarks_time_idx", false, Arrays.asList("time"), Arrays.asList("ASC")));
        _indicesBookmarks.add(new l1.d.d_2("bookmarks_title_idx", false, Arrays.asList("title"), Arrays.asList("ASC")));
        _indicesBookmarks.add(new l1.d.d_2("bookmarks_url_idx", false, Arrays.asList("url"), Arrays.asList("ASC")));
        final l1.d _infoBookmarks = new l1.d("bookmarks", _columnsBookmarks, _foreignKeysBookmarks, _indicesBookmarks);
        final l1.d _existingBookmarks = l1.d.a(_db, "bookmarks");
        if (! _infoBookmarks.equals(_existingBookmarks)) {
          return new u_2.b_2(false, "bookmarks(com.tv.browser.open.database.entity.BookmarkDto).\n"
                  + " Expected:\n" + _infoBookmarks + "\n"
                  + " Found:\n" + _existingBookmarks);
        }
        final HashMap<String, l1.d.a_2> _columnsControlledSite = new HashMap<String, l1.d.a_2>(4);
        _columnsControlledSite.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsControlledSite.put("time", new l1.d.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsControlledSite.put("url", new l1.d.a_2("url", "TEXT", true, 0, null, 1));
        _columnsControlledSite.put("favicon", new l1.d.a_2("favicon", "TEXT", false, 0, null, 1));
        final HashSet<l1.d.b_2> _foreignKeysControlledSite = new HashSet<l1.d.b_2>(0);
        final HashSet<l1.d.d_2> _indicesControlledSite = new HashSet<l1.d.d_2>(2);
        _indicesControlledSite.add(new l1.d.d_2("controlled_site_time_idx", false, Arrays.asList("time"), Arrays.asList("ASC")));
        _indicesControlledSite.add(new l1.d.d_2("controlled_site_url_idx", false, Arrays.asList("url"), Arrays.asList("ASC")));
        final l1.d _infoControlledSite = new l1.d("controlled_site", _columnsControlledSite, _foreignKeysControlledSite, _indicesControlledSite);
        final l1.d _existingControlledSite = l1.d.a(_db, "controlled_site");
        if (! _infoControlledSite.equals(_existingControlledSite)) {
          return new u_2.b_2(false, "controlled_site(com.tv.browser.open.database.entity.ControlledSiteDto).\n"
                  + " Expected:\n" + _infoControlledSite + "\n"
                  + " Found:\n" + _existingControlledSite);
        }
        // settings has 17 columns, the most of any table. The order of the puts does not matter,
        // since entries are keyed by column name.
        final HashMap<String, l1.d.a_2> _columnsSettings = new HashMap<String, l1.d.a_2>(17);
        _columnsSettings.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSettings.put("email", new l1.d.a_2("email", "TEXT", true, 0, null, 1));
        _columnsSettings.put("accountNumber", new l1.d.a_2("accountNumber", "TEXT", true, 0, null, 1));
        _columnsSettings.put("searchEngine", new l1.d.a_2("searchEngine", "TEXT", true, 0, null, 1));
        _columnsSettings.put("blockAds", new l1.d.a_2("blockAds", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("blockTracking", new l1.d.a_2("blockTracking", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("blockPopups", new l1.d.a_2("blockPopups", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("storeHistoryDays", new l1.d.a_2("storeHistoryDays", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("closeIncognitoTabs", new l1.d.a_2("closeIncognitoTabs", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("lastHistoryRemoval", new l1.d.a_2("lastHistoryRemoval", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("lastAnimeSync", new l1.d.a_2("lastAnimeSync", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("lastNewsSync", new l1.d.a_2("lastNewsSync", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("saveOpenedTasOnExit", new l1.d.a_2("saveOpenedTasOnExit", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("userAgent", new l1.d.a_2("userAgent", "TEXT", true, 0, null, 1));
        _columnsSettings.put("darkMode", new l1.d.a_2("darkMode", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("zoomLevel", new l1.d.a_2("zoomLevel", "INTEGER", true, 0, null, 1));
        _columnsSettings.put("enableWebRtc", new l1.d.a_2("enableWebRtc", "INTEGER", true, 0, null, 1));
        final HashSet<l1.d.b_2> _foreignKeysSettings = new HashSet<l1.d.b_2>(0);
        // From settings on, no table declares an index, so each expected index set is empty.
        final HashSet<l1.d.d_2> _indicesSettings = new HashSet<l1.d.d_2>(0);
        final l1.d _infoSettings = new l1.d("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final l1.d _existingSettings = l1.d.a(_db, "settings");
        if (! _infoSettings.equals(_existingSettings)) {
          return new u_2.b_2(false, "settings(com.tv.browser.open.database.entity.SettingsDto).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        final HashMap<String, l1.d.a_2> _columnsRecentGames = new HashMap<String, l1.d.a_2>(6);
        _columnsRecentGames.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRecentGames.put("time", new l1.d.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsRecentGames.put("title", new l1.d.a_2("title", "TEXT", true, 0, null, 1));
        _columnsRecentGames.put("url", new l1.d.a_2("url", "TEXT", true, 0, null, 1));
        _columnsRecentGames.put("genre", new l1.d.a_2("genre", "TEXT", false, 0, null, 1));
        _columnsRecentGames.put("imageUrl", new l1.d.a_2("imageUrl", "TEXT", false, 0, null, 1));
        final HashSet<l1.d.b_2> _foreignKeysRecentGames = new HashSet<l1.d.b_2>(0);
        final HashSet<l1.d.d_2> _indicesRecentGames = new HashSet<l1.d.d_2>(0);
        final l1.d _infoRecentGames = new l1.d("recent_games", _columnsRecentGames, _foreignKeysRecentGames, _indicesRecentGames);
        final l1.d _existingRecentGames = l1.d.a(_db, "recent_games");
        if (! _infoRecentGames.equals(_existingRecentGames)) {
          return new u_2.b_2(false, "recent_games(com.tv.browser.open.database.entity.RecentGamesDto).\n"
                  + " Expected:\n" + _infoRecentGames + "\n"
                  + " Found:\n" + _existingRecentGames);
        }
        final HashMap<String, l1.d.a_2> _columnsRecentMovies = new HashMap<String, l1.d.a_2>(5);
        _columnsRecentMovies.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRecentMovies.put("time", new l1.d.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsRecentMovies.put("title", new l1.d.a_2("title", "TEXT", true, 0, null, 1));
        _columnsRecentMovies.put("url", new l1.d.a_2("url", "TEXT", true, 0, null, 1));
        _columnsRecentMovies.put("imageUrl", new l1.d.a_2("imageUrl", "TEXT", false, 0, null, 1));
        final HashSet<l1.d.b_2> _foreignKeysRecentMovies = new HashSet<l1.d.b_2>(0);
        final HashSet<l1.d.d_2> _indicesRecentMovies = new HashSet<l1.d.d_2>(0);
        final l1.d _infoRecentMovies = new l1.d("recent_movies", _columnsRecentMovies, _foreignKeysRecentMovies, _indicesRecentMovies);
        final l1.d _existingRecentMovies = l1.d.a(_db, "recent_movies");
        if (! _infoRecentMovies.equals(_existingRecentMovies)) {
          return new u_2.b_2(false, "recent_movies(com.tv.browser.open.database.entity.RecentMoviesTvDto).\n"
                  + " Expected:\n" + _infoRecentMovies + "\n"
                  + " Found:\n" + _existingRecentMovies);
        }
        final HashMap<String, l1.d.a_2> _columnsRecentHistory = new HashMap<String, l1.d.a_2>(7);
        _columnsRecentHistory.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRecentHistory.put("time", new l1.d.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsRecentHistory.put("title", new l1.d.a_2("title", "TEXT", true, 0, null, 1));
        _columnsRecentHistory.put("url", new l1.d.a_2("url", "TEXT", true, 0, null, 1));
        _columnsRecentHistory.put("favicon", new l1.d.a_2("favicon", "TEXT", false, 0, null, 1));
        _columnsRecentHistory.put("screenshot", new l1.d.a_2("screenshot", "TEXT", false, 0, null, 1));
        _columnsRecentHistory.put("favIconUrl", new l1.d.a_2("favIconUrl", "TEXT", true, 0, null, 1));
        final HashSet<l1.d.b_2> _foreignKeysRecentHistory = new HashSet<l1.d.b_2>(0);
        final HashSet<l1.d.d_2> _indicesRecentHistory = new HashSet<l1.d.d_2>(0);
        final l1.d _infoRecentHistory = new l1.d("recent_history", _columnsRecentHistory, _foreignKeysRecentHistory, _indicesRecentHistory);
        final l1.d _existingRecentHistory = l1.d.a(_db, "recent_history");
        if (! _infoRecentHistory.equals(_existingRecentHistory)) {
          return new u_2.b_2(false, "recent_history(com.tv.browser.open.database.entity.RecentHistoryDto).\n"
                  + " Expected:\n" + _infoRecentHistory + "\n"
                  + " Found:\n" + _existingRecentHistory);
        }
        // Unlike cached_anime_item, recent_anime leaves imageUrl, pubDate and episodeNumber
        // nullable. The false flags here must stay in step with that.
        final HashMap<String, l1.d.a_2> _columnsRecentAnime = new HashMap<String, l1.d.a_2>(7);
        _columnsRecentAnime.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRecentAnime.put("time", new l1.d.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsRecentAnime.put("title", new l1.d.a_2("title", "TEXT", true, 0, null, 1));
        _columnsRecentAnime.put("url", new l1.d.a_2("url", "TEXT", true, 0, null, 1));
        _columnsRecentAnime.put("imageUrl", new l1.d.a_2("imageUrl", "TEXT", false, 0, null, 1));
        _columnsRecentAnime.put("pubDate", new l1.d.a_2("pubDate", "TEXT", false, 0, null, 1));
        _columnsRecentAnime.put("episodeNumber", new l1.d.a_2("episodeNumber", "TEXT", false, 0, null, 1));
        final HashSet<l1.d.b_2> _foreignKeysRecentAnime = new HashSet<l1.d.b_2>(0);
        final HashSet<l1.d.d_2> _indicesRecentAnime = new HashSet<l1.d.d_2>(0);
        final l1.d _infoRecentAnime = new l1.d("recent_anime", _columnsRecentAnime, _foreignKeysRecentAnime, _indicesRecentAnime);
        final l1.d _existingRecentAnime = l1.d.a(_db, "recent_anime");
        if (! _infoRecentAnime.equals(_existingRecentAnime)) {
          return new u_2.b_2(false, "recent_anime(com.tv.browser.open.database.entity.RecentAnimeDto).\n"
                  + " Expected:\n" + _infoRecentAnime + "\n"
                  + " Found:\n" + _existingRecentAnime);
        }
        final HashMap<String, l1.d.a_2> _columnsIptvPlaylist = new HashMap<String, l1.d.a_2>(5);
        _columnsIptvPlaylist.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsIptvPlaylist.put("time", new l1.d.a_2("time", "INTEGER", true, 0, null, 1));
        _columnsIptvPlaylist.put("title", new l1.d.a_2("title", "TEXT", true, 0, null, 1));
        _columnsIptvPlaylist.put("url", new l1.d.a_2("url", "TEXT", true, 0, null, 1));
        _columnsIptvPlaylist.put("channels", new l1.d.a_2("channels", "INTEGER", true, 0, null, 1));
        final HashSet<l1.d.b_2> _foreignKeysIptvPlaylist = new HashSet<l1.d.b_2>(0);
        final HashSet<l1.d.d_2> _indicesIptvPlaylist = new HashSet<l1.d.d_2>(0);
        final l1.d _infoIptvPlaylist = new l1.d("iptv_playlist", _columnsIptvPlaylist, _foreignKeysIptvPlaylist, _indicesIptvPlaylist);
        final l1.d _existingIptvPlaylist = l1.d.a(_db, "iptv_playlist");
        if (! _infoIptvPlaylist.equals(_existingIptvPlaylist)) {
          return new u_2.b_2(false, "iptv_playlist(com.tv.browser.open.database.entity.IptvPlaylistDto).\n"
                  + " Expected:\n" + _infoIptvPlaylist + "\n"
                  + " Found:\n" + _existingIptvPlaylist);
        }
        // tab_state has no time column, and both position and incognito are NOT NULL. This matches
        // the CREATE statement for tab_state in a.
        final HashMap<String, l1.d.a_2> _columnsTabState = new HashMap<String, l1.d.a_2>(9);
        _columnsTabState.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTabState.put("url", new l1.d.a_2("url", "TEXT", true, 0, null, 1));
        _columnsTabState.put("title", new l1.d.a_2("title", "TEXT", true, 0, null, 1));
        _columnsTabState.put("thumbnailHash", new l1.d.a_2("thumbnailHash", "TEXT", false, 0, null, 1));
        _columnsTabState.put("faviconHash", new l1.d.a_2("faviconHash", "TEXT", false, 0, null, 1));
        _columnsTabState.put("incognito", new l1.d.a_2("incognito", "INTEGER", true, 0, null, 1));
        _columnsTabState.put("position", new l1.d.a_2("position", "INTEGER", true, 0, null, 1));
        _columnsTabState.put("wv_state_file", new l1.d.a_2("wv_state_file", "TEXT", false, 0, null, 1));
        _columnsTabState.put("favIconUrl", new l1.d.a_2("favIconUrl", "TEXT", true, 0, null, 1));
        final HashSet<l1.d.b_2> _foreignKeysTabState = new HashSet<l1.d.b_2>(0);
        final HashSet<l1.d.d_2> _indicesTabState = new HashSet<l1.d.d_2>(0);
        final l1.d _infoTabState = new l1.d("tab_state", _columnsTabState, _foreignKeysTabState, _indicesTabState);
        final l1.d _existingTabState = l1.d.a(_db, "tab_state");
        if (! _infoTabState.equals(_existingTabState)) {
          return new u_2.b_2(false, "tab_state(com.tv.browser.open.database.entity.WebTabStateDto).\n"
                  + " Expected:\n" + _infoTabState + "\n"
                  + " Found:\n" + _existingTabState);
        }
        // The cached item tables use link instead of url and have no time column. All their
        // columns are NOT NULL.
        final HashMap<String, l1.d.a_2> _columnsCachedAnimeItem = new HashMap<String, l1.d.a_2>(7);
        _columnsCachedAnimeItem.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCachedAnimeItem.put("title", new l1.d.a_2("title", "TEXT", true, 0, null, 1));
        _columnsCachedAnimeItem.put("imageUrl", new l1.d.a_2("imageUrl", "TEXT", true, 0, null, 1));
        _columnsCachedAnimeItem.put("link", new l1.d.a_2("link", "TEXT", true, 0, null, 1));
        _columnsCachedAnimeItem.put("pubDate", new l1.d.a_2("pubDate", "TEXT", true, 0, null, 1));
        _columnsCachedAnimeItem.put("episodeNumber", new l1.d.a_2("episodeNumber", "TEXT", true, 0, null, 1));
        _columnsCachedAnimeItem.put("itemType", new l1.d.a_2("itemType", "TEXT", true, 0, null, 1));
        final HashSet<l1.d.b_2> _foreignKeysCachedAnimeItem = new HashSet<l1.d.b_2>(0);
        final HashSet<l1.d.d_2> _indicesCachedAnimeItem = new HashSet<l1.d.d_2>(0);
        final l1.d _infoCachedAnimeItem = new l1.d("cached_anime_item", _columnsCachedAnimeItem, _foreignKeysCachedAnimeItem, _indicesCachedAnimeItem);
        final l1.d _existingCachedAnimeItem = l1.d.a(_db, "cached_anime_item");
        if (! _infoCachedAnimeItem.equals(_existingCachedAnimeItem)) {
          return new u_2.b_2(false, "cached_anime_item(com.tv.browser.open.database.entity.CachedAnimeItemDto).\n"
                  + " Expected:\n" + _infoCachedAnimeItem + "\n"
                  + " Found:\n" + _existingCachedAnimeItem);
        }
        final HashMap<String, l1.d.a_2> _columnsCachedNewsItem = new HashMap<String, l1.d.a_2>(6);
        _columnsCachedNewsItem.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCachedNewsItem.put("title", new l1.d.a_2("title", "TEXT", true, 0, null, 1));
        _columnsCachedNewsItem.put("imageUrl", new l1.d.a_2("imageUrl", "TEXT", true, 0, null, 1));
        _columnsCachedNewsItem.put("link", new l1.d.a_2("link", "TEXT", true, 0, null, 1));
        _columnsCachedNewsItem.put("pubDate", new l1.d.a_2("pubDate", "TEXT", true, 0, null, 1));
        _columnsCachedNewsItem.put("itemType", new l1.d.a_2("itemType", "TEXT", true, 0, null, 1));
        final HashSet<l1.d.b_2> _foreignKeysCachedNewsItem = new HashSet<l1.d.b_2>(0);
        final HashSet<l1.d.d_2> _indicesCachedNewsItem = new HashSet<l1.d.d_2>(0);
        final l1.d _infoCachedNewsItem = new l1.d("cached_news_item", _columnsCachedNewsItem, _foreignKeysCachedNewsItem, _indicesCachedNewsItem);
        final l1.d _existingCachedNewsItem = l1.d.a(_db, "cached_news_item");
        if (! _infoCachedNewsItem.equals(_existingCachedNewsItem)) {
          return new u_2.b_2(false, "cached_news_item(com.tv.browser.open.database.entity.CachedNewsItemDto).\n"
                  + " Expected:\n" + _infoCachedNewsItem + "\n"
                  + " Found:\n" + _existingCachedNewsItem);
        }
        final HashMap<String, l1.d.a_2> _columnsDownloads = new HashMap<String, l1.d.a_2>(9);
        _columnsDownloads.put("id", new l1.d.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsDownloads.put("fileTime", new l1.d.a_2("fileTime", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("fileName", new l1.d.a_2("fileName", "TEXT", true, 0, null, 1));
        _columnsDownloads.put("url", new l1.d.a_2("url", "TEXT", true, 0, null, 1));
        _columnsDownloads.put("fileSize", new l1.d.a_2("fileSize", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("receivedSize", new l1.d.a_2("receivedSize", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("downloadCompleted", new l1.d.a_2("downloadCompleted", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("downloadId", new l1.d.a_2("downloadId", "INTEGER", true, 0, null, 1));
        _columnsDownloads.put("mimeType", new l1.d.a_2("mimeType", "TEXT", true, 0, null, 1));
        final HashSet<l1.d.b_2> _foreignKeysDownloads = new HashSet<l1.d.b_2>(0);
        final HashSet<l1.d.d_2> _indicesDownloads = new HashSet<l1.d.d_2>(0);
        final l1.d _infoDownloads = new l1.d("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
        final l1.d _existingDownloads = l1.d.a(_db, "downloads");
        if (! _infoDownloads.equals(_existingDownloads)) {
          return new u_2.b_2(false, "downloads(com.tv.browser.open.database.entity.DownloadsDto).\n"
                  + " Expected:\n" + _infoDownloads + "\n"
                  + " Found:\n" + _existingDownloads);
        }
        // Reached only when all thirteen tables matched. The message is null only in this case.
        return new u_2.b_2(true, null);
      }
    });
    // The context and name are read only after the callback exists. The callback itself uses
    // neither.
    final Context _context = config.b;
    final String _name = config.c;
    // A null context fails here with IllegalArgumentException, before any helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new o1.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public final i1.o_2 d() {
    HashMap<String, String> _viewTables = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _shadowTablesMap = new HashMap<String, Set<String>>(0);
    // The table names repeat every table created in a except room_master_table. A new table must
    // be added here as well as in a and b. There are no views or shadow tables, so both maps are
    // empty.
    return new i1.o_2(this, _viewTables, _shadowTablesMap, "history","bookmarks","controlled_site","settings","recent_games","recent_movies","recent_history","recent_anime","iptv_playlist","tab_state","cached_anime_item","cached_news_item","downloads");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    // All thirteen DAO interfaces map to an empty list of converter classes.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(BookmarkDao.class, Collections.emptyList());
    _typeConvertersMap.put(ControlledSiteDao.class, Collections.emptyList());
    _typeConvertersMap.put(SettingsDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentGameDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentMovieDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentAnimeDao.class, Collections.emptyList());
    _typeConvertersMap.put(RecentHistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(PlaylistDao.class, Collections.emptyList());
    _typeConvertersMap.put(TabStateDao.class, Collections.emptyList());
    _typeConvertersMap.put(CachedAnimeItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(CachedNewsItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends j1.a_2>> g() {
    // The returned set is empty and can be modified by the caller.
    final HashSet<Class<? extends j1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends j1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<j1.b_2> f() {
    // Arrays.asList over a zero-length array returns an empty fixed-size list, so a caller cannot
    // add to it.
    return Arrays.asList(new j1.b_2[0]);
  }

  @Override
  public final BookmarkDao getBookmarkDao() {
    // Double-checked creation. Once the DAO exists, this unlocked read is the fast path. The
    // second check under the lock stops two threads that both saw null from each building an
    // instance. All getters lock on this same object, so creating one DAO briefly blocks creation
    // of any other.
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      synchronized(this) {
        if(bookmarkDao == null) {
          // Each DAO is built around this database instance and is created at most once per
          // database object.
          bookmarkDao = new BookmarkDaoImpl(this);
        }
        return bookmarkDao;
      }
    }
  }

  @Override
  public final DownloadDao getDownloadDao() {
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
  public final HistoryDao getHistoryDao() {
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
  public final SettingsDao getSettingsDao() {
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
  public final CachedAnimeItemDao getCachedAnimeItemDao() {
    if (cachedAnimeItemDao != null) {
      return cachedAnimeItemDao;
    } else {
      synchronized(this) {
        if(cachedAnimeItemDao == null) {
          cachedAnimeItemDao = new CachedAnimeItemDaoImpl(this);
        }
        return cachedAnimeItemDao;
      }
    }
  }

  @Override
  public final PlaylistDao getPlaylistDao() {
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
  public final RecentAnimeDao getRecentAnimeDao() {
    if (recentAnimeDao != null) {
      return recentAnimeDao;
    } else {
      synchronized(this) {
        if(recentAnimeDao == null) {
          recentAnimeDao = new RecentAnimeDaoImpl(this);
        }
        return recentAnimeDao;
      }
    }
  }
}
