/*
 * Builds a RecentItem of type Anime from its DTO, swapping null date and episode text for empty
 * strings.
 */
package app.dto;

import com.tv.browser.open.common.model.RecentItem;
import com.tv.browser.open.common.model.RecentType;
import kotlin.jvm.internal.Intrinsics;

public final class RecentAnimeMapper {
    public static final RecentItem convertDto(RecentAnimeDto recentAnimeDto) {
        Intrinsics.checkNotNullParameter(recentAnimeDto, "<this>");
        long id = recentAnimeDto.getId();
        long time = recentAnimeDto.getTime();
        String title = recentAnimeDto.getTitle();
        String url = recentAnimeDto.getUrl();
        RecentType recentType = RecentType.Anime;
        String imageUrl = recentAnimeDto.getImageUrl();
        String pubDate = recentAnimeDto.getPubDate();
        // A null pubDate becomes "", so a DTO with pubDate null and episodeNumber "3" yields a
        // RecentItem with "" and "3".
        if (pubDate == null) {
            pubDate = "";
        }
        String str = pubDate;
        String episodeNumber = recentAnimeDto.getEpisodeNumber();
        if (episodeNumber == null) {
            episodeNumber = "";
        }
        // Slots five to seven stay null and the last slot is an empty string, as in the movie and
        // TV mapper.
        return new RecentItem(id, time, title, url, null, null, null, imageUrl, str, episodeNumber, recentType, "");
    }
}
