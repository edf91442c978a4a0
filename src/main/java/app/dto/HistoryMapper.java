/*
 * Builds a History model from its DTO, turning the stored item-type name back into a HistoryType.
 */
package app.dto;

import com.tv.browser.open.common.model.History;
import com.tv.browser.open.common.model.HistoryType;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryMapper {
    public static final History convertDto(HistoryDto historyDto) {
        Intrinsics.checkNotNullParameter(historyDto, "<this>");
        // HistoryType.valueOf needs an exact constant name; an unknown or differently cased string
        // throws IllegalArgumentException and null throws NullPointerException, so bad stored rows
        // fail here.
        return new History(historyDto.getId(), historyDto.getTime(), historyDto.getTitle(), historyDto.getUrl(), historyDto.getFavicon(), HistoryType.valueOf(historyDto.getItemType()), false, historyDto.getFavIconUrl());
    }
}
