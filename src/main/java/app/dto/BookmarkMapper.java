/*
 * Converts between BookmarkDto and the Bookmark model; the two directions do not copy the same set
 * of fields.
 */
package app.dto;

import com.tv.browser.open.common.model.Bookmark;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkMapper {
    public static final Bookmark convertDto(BookmarkDto bookmarkDto) {
        Intrinsics.checkNotNullParameter(bookmarkDto, "<this>");
        // The seventh constructor argument is fixed to false, so whatever the model keeps there is
        // never taken from storage.
        return new Bookmark(bookmarkDto.getId(), bookmarkDto.getTime(), bookmarkDto.getTitle(), bookmarkDto.getUrl(), bookmarkDto.getFavicon(), bookmarkDto.getScreenshot(), false, bookmarkDto.getFavIconUrl());
    }

    /**
     * Time is not copied and keeps the DTO's default, and the favicon comes from getFaviconOld
     * rather than the favicon URL, which is copied separately.
     */
    public static final BookmarkDto toDto(Bookmark bookmark) {
        Intrinsics.checkNotNullParameter(bookmark, "<this>");
        BookmarkDto bookmarkDto = new BookmarkDto();
        bookmarkDto.setId(bookmark.getId());
        bookmarkDto.setFavicon(bookmark.getFaviconOld());
        bookmarkDto.setUrl(bookmark.getUrl());
        bookmarkDto.setTitle(bookmark.getTitle());
        bookmarkDto.setScreenshot(bookmark.getScreenshot());
        bookmarkDto.setFavIconUrl(bookmark.getFavIconUrl());
        return bookmarkDto;
    }
}
