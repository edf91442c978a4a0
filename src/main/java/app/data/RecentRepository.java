package app.data;

import android.app.Application;

import com.tv.browser.open.common.model.RecentItem;
import com.tv.browser.open.common.model.dto.RecentModel;
import com.tv.browser.open.database.AppDatabase;

import app.dto.MoviesTvRecentDto;
import app.dto.RecentAnimeDto;
import app.dto.RecentGameDto;
import app.dto.RecentHistoryDto;
import app.repository.RecentRepositoryie;
import kotlin.Unit;

/**
 * Recent entries are kept in four tables, one per content type. The item's type decides which
 * table is used.
 */
public final class RecentRepository implements RecentRepositoryie {

    public final Application application;

    public RecentRepository(Application application) {
        this.application = application;
    }

    @Override
    public void clearRecent() {
        // Each table is cleared by its own DAO call. If one call throws, the tables after it are
        // left untouched.
        AppDatabase.Companion.getInstance(application).getRecentHistoryDao().clearAll();
        AppDatabase.Companion.getInstance(application).getRecentGamesDao().clearAll();
        AppDatabase.Companion.getInstance(application).getRecentMoviesTvDao().clearAll();
        AppDatabase.Companion.getInstance(application).getRecentAnimeDao().clearAll();
    }

    @Override
    public Object getLimited(int limit) {
        // Only recent history rows are observed. The limit is passed straight to the DAO.
        return new RecentHistoryFlowMapper(
                AppDatabase.Companion.getInstance(application).getRecentHistoryDao().observeLatest(limit)
        );
    }

    @Override
    public Object saveRecent(RecentModel item) {
        // Each type copies only the fields its table has. Genre is kept only for games, episode
        // number and publish date only for anime, and favicon and screenshot only for history.
        switch (item.getType()) {
            case History: {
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
                final RecentGameDto entity = new RecentGameDto();
                entity.setTitle(item.getTitle());
                entity.setUrl(item.getUrl());
                entity.setTime(item.getTime());
                entity.setGenre(item.getGenre());
                entity.setImageUrl(item.getImageUrl());
                AppDatabase.Companion.getInstance(application).getRecentGamesDao().insert(entity);
                return Unit.INSTANCE;
            }
            case MoviesTv: {
                final MoviesTvRecentDto entity = new MoviesTvRecentDto();
                entity.setTitle(item.getTitle());
                entity.setUrl(item.getUrl());
                entity.setTime(item.getTime());
                entity.setImageUrl(item.getImageUrl());
                AppDatabase.Companion.getInstance(application).getRecentMoviesTvDao().insert(entity);
                return Unit.INSTANCE;
            }
            case Anime: {
                final RecentAnimeDto entity = new RecentAnimeDto();
                entity.setTitle(item.getTitle());
                entity.setUrl(item.getUrl());
                entity.setTime(item.getTime());
                entity.setEpisodeNumber(item.getEpisodeNumber());
                entity.setPubDate(item.getPubDate());
                entity.setImageUrl(item.getImageUrl());
                AppDatabase.Companion.getInstance(application).getRecentAnimeDao().insert(entity);
                return Unit.INSTANCE;
            }
            // Any other type is ignored, and nothing is saved.
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public void deleteRecent(RecentItem contentItem) {
        // The id is looked up only in the table for the item's type, so an id never deletes a row
        // from another table.
        switch (contentItem.getType()) {
            case History:
                AppDatabase.Companion.getInstance(application).getRecentHistoryDao().deleteById(contentItem.getId());
                return;
            case MoviesTv:
                AppDatabase.Companion.getInstance(application).getRecentMoviesTvDao().deleteById(contentItem.getId());
                return;
            case Games:
                AppDatabase.Companion.getInstance(application).getRecentGamesDao().deleteById(contentItem.getId());
                return;
            case Anime:
                AppDatabase.Companion.getInstance(application).getRecentAnimeDao().deleteById(contentItem.getId());
                return;
            // Any other type is ignored, and nothing is deleted.
            default:

        }
    }

    @Override
    public Object getAll() {
        // getAll observes only recent anime, capped at 8 entries.
        return new RecentAnimeFlowMapper(
                AppDatabase.Companion.getInstance(application).getRecentAnimeDao().observeLatest(8)
        );
    }

    @Override
    public Object getLatest() {
        // getLatest observes only recent movies/TV, capped at 8 entries.
        return new RecentItemsFlow(
                AppDatabase.Companion.getInstance(application).getRecentMoviesTvDao().observeLatest(8)
        );
    }
}
