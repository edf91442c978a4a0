/*
 * Stores and reads bookmarks through the bookmark DAO of the app database, and each method looks
 * up the database instance from the application. Writes either build a DTO from plain arguments or
 * map a model with BookmarkMapper. Reads map DTOs back, either once by URL or as a flow wrapped in
 * BookmarksFlow. insertBookmark is a suspend call written in Java form and hands its continuation
 * to the DAO.
 */
package app.data;

import android.app.Application;
import android.graphics.Bitmap;

import com.tv.browser.open.common.model.Bookmark;
import com.tv.browser.open.database.AppDatabase;

import app.dto.BookmarkDto;
import app.dto.BookmarkMapper;
import common.util.BitmapUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class BookmarkRepository implements app.repository.BookmarkRepository {

    public final Application application;

    public BookmarkRepository(Application application) {
        this.application = application;
    }

    @Override
    public void clearAll() {
        AppDatabase.Companion.getInstance(application).getBookmarkDao().deleteAll();
    }

    @Override
    public Bookmark findByUrl(String url) {
        BookmarkDto entity = AppDatabase.Companion.getInstance(application).getBookmarkDao().findByUrl(url);
        // A URL with no stored row gives a null DTO, so the caller gets null instead of a mapped
        // bookmark.
        return entity != null ? BookmarkMapper.convertDto(entity) : null;
    }

    @Override
    public Flow<List<Bookmark>> getAll() {
        return new BookmarksFlow(
                AppDatabase.Companion.getInstance(application).getBookmarkDao().getAll()
        );
    }

    @Override
    public void saveBookmark(String title, String url, String favicon, Bitmap screenshot) {
        final BookmarkDto entity = new BookmarkDto();
        entity.setUrl(url);
        entity.setTitle(title);
        // The time is the current epoch time in milliseconds, not a value the caller passes in.
        entity.setTime(new java.util.Date().getTime());
        entity.setFavIconUrl(favicon);
        // Only a present screenshot is turned into bytes; without one the column stays null.
        entity.setScreenshot(screenshot == null ? null : BitmapUtils.toBytes(screenshot));
        AppDatabase.Companion.getInstance(application).getBookmarkDao().insert(entity);
    }

    @Override
    public void deleteBookmark(long id) {
        AppDatabase.Companion.getInstance(application).getBookmarkDao().deleteById(id);
    }

    @Override
    public Object insertBookmark(Bookmark bookmark, Continuation<? super Unit> $completion) {
        final Object o = AppDatabase.Companion.getInstance(application).getBookmarkDao()
                .update(BookmarkMapper.toDto(bookmark), $completion);
        // This follows the suspend convention: if the DAO suspended, its marker goes back so the
        // caller resumes later; otherwise the update has finished and Unit is returned.
        return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : Unit.INSTANCE;
    }
}
