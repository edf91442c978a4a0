package app.dao;

import app.dto.BookmarkDto;
import ce.d;
import ve.f_2;
import kotlin.Unit;

import java.util.List;

public interface BookmarkDao extends BaseDao<BookmarkDto> {
    /**
     * Unlike the blocking methods here, update takes a continuation and returns Object.
     */
    Object update(BookmarkDto bookmarkDto, d<? super Unit> continuation);

    BookmarkDto findByUrl(String url);

    f_2<List<BookmarkDto>> getAll();

    void deleteAll();

    void deleteById(long id);
}
