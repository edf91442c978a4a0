/*
 * Builds a RecentItem of type MoviesTv from its DTO, filling the slots this kind does not use with
 * fixed values.
 */
package app.dto;

import com.tv.browser.open.common.model.RecentItem;
import com.tv.browser.open.common.model.RecentType;
import kotlin.jvm.internal.Intrinsics;

public final class MoviesTvRecentMapper {
    public static final RecentItem convertDto(MoviesTvRecentDto moviesTvRecentDto) {
        Intrinsics.checkNotNullParameter(moviesTvRecentDto, "<this>");
        // The fifth to seventh arguments are null and the next text slots after imageUrl are empty
        // strings, the same positions RecentAnimeMapper fills with pubDate and episodeNumber.
        return new RecentItem(moviesTvRecentDto.getId(), moviesTvRecentDto.getTime(), moviesTvRecentDto.getTitle(), moviesTvRecentDto.getUrl(), null, null, null, moviesTvRecentDto.getImageUrl(), "", "", RecentType.MoviesTv, "");
    }
}
