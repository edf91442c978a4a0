/*
 * Bookmark storage contract: update suspends through a Continuation, while insert, lookup by URL
 * and the deletes block; getAll returns a Flow of the list.
 */
package app.dao;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.dto.BookmarkDto;
import zd.k_2;

import java.util.List;
import kotlin.Unit;

public interface BookmarkDao extends BaseDao<BookmarkDto> {
    Object update(BookmarkDto bookmarkDto, Continuation<? super Unit> continuation);

    BookmarkDto findByUrl(String url);

    Flow<List<BookmarkDto>> getAll();

    void deleteAll();

    void deleteById(long id);
}
