/*
 * Keeps recently used content in four tables of the app database (history, games, movies/TV and
 * anime), each with its own DAO. Saves and deletes choose the table from the item's type, so an
 * entry is removed only when given the same type it was stored under. Reads cover one table each:
 * history with a caller-given limit, and anime and movies/TV with 8 passed to the DAO, each
 * wrapped in its own mapping flow. clearRecent empties all four.
 */
package app.data;

import android.app.Application;

import com.tv.browser.open.common.model.RecentItem;
import com.tv.browser.open.common.model.dto.RecentModel;
import com.tv.browser.open.database.AppDatabase;

import app.dto.MoviesTvRecentDto;
import app.dto.RecentAnimeDto;
import app.dto.MovieItemDto;
import app.dto.RecentHistoryDto;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public final class RecentRepository implements app.repository.RecentRepository {

    public final Application application;

    public RecentRepository(Application application) {
        this.application = application;
    }

    @Override
    public void clearRecent() {
        // The four tables are cleared one after another; if one call throws, the tables after it
        // keep their rows.
        AppDatabase.Companion.getInstance(application).getRecentHistoryDao().clearAll();
        AppDatabase.Companion.getInstance(application).getRecentGameDao().clearAll();
        AppDatabase.Companion.getInstance(application).getRecentMovieDao().clearAll();
        AppDatabase.Companion.getInstance(application).getRecentAnimeDao().clear();
    }

    @Override
    public Flow<List<RecentItem>> getLimited(int limit) {
        // Only the history table feeds this flow, and the limit goes straight to the DAO query.
        return new RecentHistoryFlowMapper(
                AppDatabase.Companion.getInstance(application).getRecentHistoryDao().observeRecent(limit)
        );
    }

    @Override
    public Object saveRecent(RecentModel item) {
        // A null type makes this enum switch throw a NullPointerException.
        switch (item.getType()) {
            case History: {
                // History entries keep a favicon and a screenshot but no image URL.
                final RecentHistoryDto entity = new RecentHistoryDto();
                entity.setTitle(item.getTitle());
                entity.setUrl(item.getUrl());
                entity.setTime(item.getTime());
                entity.setFavicon(item.getFavicon());
                entity.setScreenshot(item.getScreenshot());
                AppDatabase.Companion.getInstance(application).getRecentHistoryDao().insert(entity);
                return Unit.INSTANCE;
            }
            case Games: {
                // Games are stored as MovieItemDto rows but go through the game DAO.
                final MovieItemDto entity = new MovieItemDto();
                entity.setTitle(item.getTitle());
                entity.setUrl(item.getUrl());
                entity.setTime(item.getTime());
                // Only game entries keep the genre.
                entity.setGenre(item.getGenre());
                entity.setImageUrl(item.getImageUrl());
                AppDatabase.Companion.getInstance(application).getRecentGameDao().insert(entity);
                return Unit.INSTANCE;
            }
            case MoviesTv: {
                final MoviesTvRecentDto entity = new MoviesTvRecentDto();
                entity.setTitle(item.getTitle());
                entity.setUrl(item.getUrl());
                entity.setTime(item.getTime());
                entity.setImageUrl(item.getImageUrl());
                AppDatabase.Companion.getInstance(application).getRecentMovieDao().insert(entity);
                return Unit.INSTANCE;
            }
            case Anime: {
                final RecentAnimeDto entity = new RecentAnimeDto();
                entity.setTitle(item.getTitle());
                entity.setUrl(item.getUrl());
                entity.setTime(item.getTime());
                // Anime rows also keep the episode number and the publish date.
                entity.setEpisodeNumber(item.getEpisodeNumber());
                entity.setPubDate(item.getPubDate());
                entity.setImageUrl(item.getImageUrl());
                AppDatabase.Companion.getInstance(application).getRecentAnimeDao().insert(entity);
                return Unit.INSTANCE;
            }
            // Any other type stores nothing and still returns Unit.
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public void deleteRecent(RecentItem contentItem) {
        // The id is looked up only in the table that matches the item's type.
        switch (contentItem.getType()) {
            case History:
                AppDatabase.Companion.getInstance(application).getRecentHistoryDao().deleteById(contentItem.getId());
                return;
            case MoviesTv:
                AppDatabase.Companion.getInstance(application).getRecentMovieDao().deleteById(contentItem.getId());
                return;
            case Games:
                AppDatabase.Companion.getInstance(application).getRecentGameDao().deleteById(contentItem.getId());
                return;
            case Anime:
                AppDatabase.Companion.getInstance(application).getRecentAnimeDao().deleteById(contentItem.getId());
                return;
            // Any other type is ignored.
            default:

        }
    }

    @Override
    public Flow<List<RecentItem>> getAll() {
        // Returns only the anime table's flow, with 8 passed to the DAO query.
        return new RecentAnimeFlowMapper(
                AppDatabase.Companion.getInstance(application).getRecentAnimeDao().observePage(8)
        );
    }

    @Override
    public Flow<List<RecentItem>> getLatest() {
        // Returns only the movies/TV table's flow, with 8 passed to the DAO query.
        return new RecentItemsFlow(
                AppDatabase.Companion.getInstance(application).getRecentMovieDao().observeRecent(8)
        );
    }
}
