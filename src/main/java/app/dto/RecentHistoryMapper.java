/*
 * Builds a RecentItem of type History from its DTO, keeping favicon and screenshot and leaving the
 * anime-only slots empty.
 */
package app.dto;

import com.tv.browser.open.common.model.RecentItem;
import com.tv.browser.open.common.model.RecentType;
import kotlin.jvm.internal.Intrinsics;

public final class RecentHistoryMapper {
    public static final RecentItem convertDto(RecentHistoryDto recentHistoryDto) {
        Intrinsics.checkNotNullParameter(recentHistoryDto, "<this>");
        // imageUrl and the seventh slot are null, and the pubDate and episode slots are empty
        // strings.
        return new RecentItem(recentHistoryDto.getId(), recentHistoryDto.getTime(), recentHistoryDto.getTitle(), recentHistoryDto.getUrl(), recentHistoryDto.getFavicon(), recentHistoryDto.getScreenshot(), null, null, "", "", RecentType.History, recentHistoryDto.getFavIconUrl());
    }
}
