/*
 * Converts between WebTabStateDto and the WebTabState model for saved tabs; the two directions do
 * not copy the same fields.
 */
package app.dto;

import com.tv.browser.open.common.model.HistoryType;
import com.tv.browser.open.common.model.WebTabState;
import kotlin.jvm.internal.Intrinsics;

public final class WebTabStateMapper {

    /**
     * The history type is always HistoryType.Default, and getWvStateFileName fills two argument
     * positions, so both model fields get the same stored file name.
     */
    public static final WebTabState covertDto(WebTabStateDto webTabStateDto) {
        Intrinsics.checkNotNullParameter(webTabStateDto, "<this>");
        return new WebTabState(webTabStateDto.getId(), webTabStateDto.getUrl(), webTabStateDto.getTitle(), webTabStateDto.getThumbnailHash(), webTabStateDto.getFaviconHash(), webTabStateDto.getPosition(), webTabStateDto.getWvStateFileName(), HistoryType.Default, webTabStateDto.getIncognito(), webTabStateDto.getWvStateFileName(), webTabStateDto.getFavIconUrl());
    }

    /**
     * Id and incognito are not copied, so they keep whatever a new WebTabStateDto starts with; the
     * thumbnail goes to thumbnailHash and getFaviconOld to faviconHash.
     */
    public static final WebTabStateDto toDto(WebTabState webTabState) {
        Intrinsics.checkNotNullParameter(webTabState, "<this>");
        WebTabStateDto webTabStateDto = new WebTabStateDto();
        webTabStateDto.setUrl(webTabState.getUrl());
        webTabStateDto.setTitle(webTabState.getTitle());
        webTabStateDto.setThumbnailHash(webTabState.getThumbnail());
        webTabStateDto.setFaviconHash(webTabState.getFaviconOld());
        webTabStateDto.setPosition(webTabState.getPosition());
        webTabStateDto.setWvStateFileName(webTabState.getWvStateFileName());
        webTabStateDto.setFavIconUrl(webTabState.getFavIconUrl());
        return webTabStateDto;
    }
}
