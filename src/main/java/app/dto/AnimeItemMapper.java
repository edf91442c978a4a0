/*
 * Converts between AnimeItemDto and the AnimeItem model, copying the six content fields in both
 * directions.
 */
package app.dto;

import com.tv.browser.open.common.model.AnimeItem;
import kotlin.jvm.internal.Intrinsics;

public final class AnimeItemMapper {
    public static final AnimeItem convertDto(AnimeItemDto animeItemDto) {
        // Rejects a null receiver with an exception before any field is read.
        Intrinsics.checkNotNullParameter(animeItemDto, "<this>");
        return new AnimeItem(animeItemDto.getTitle(), animeItemDto.getImageUrl(), animeItemDto.getLink(), animeItemDto.getPubDate(), animeItemDto.getEpisodeNumber(), animeItemDto.getType());
    }

    /**
     * Builds a fresh DTO and copies every field except id, which therefore keeps its default of 0.
     */
    public static final AnimeItemDto toDto(AnimeItem animeItem) {
        Intrinsics.checkNotNullParameter(animeItem, "<this>");
        AnimeItemDto animeItemDto = new AnimeItemDto();
        animeItemDto.setTitle(animeItem.getTitle());
        animeItemDto.setImageUrl(animeItem.getImageUrl());
        animeItemDto.setLink(animeItem.getLink());
        animeItemDto.setPubDate(animeItem.getPubDate());
        animeItemDto.setEpisodeNumber(animeItem.getEpisodeNumber());
        animeItemDto.setType(animeItem.getType());
        return animeItemDto;
    }
}
