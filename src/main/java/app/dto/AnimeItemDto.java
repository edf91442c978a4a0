/*
 * Plain mutable holder for one anime entry, moved to and from the AnimeItem model by
 * AnimeItemMapper. Each text field starts as an empty string, and its setter rejects null, so a
 * fresh or setter-filled instance hands back empty text rather than null.
 */
package app.dto;

import com.tv.browser.open.common.model.AnimeItem;
import kotlin.jvm.internal.Intrinsics;

public final class AnimeItemDto {

    /**
     * Neither AnimeItemMapper method reads or writes this field, so after toDto it stays at 0
     * unless set separately.
     */
    public long id;

    public String title = "";
    public String imageUrl = "";
    public String link = "";
    public String pubDate = "";
    public String episodeNumber = "";

    /**
     * Starts as Undefined, so a DTO built without setType still carries a non-null type into
     * convertDto.
     */
    public AnimeItem.Type type = AnimeItem.Type.Undefined;

    public final String getEpisodeNumber() {
        return this.episodeNumber;
    }

    public final long getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getPubDate() {
        return this.pubDate;
    }

    public final String getTitle() {
        return this.title;
    }

    public final AnimeItem.Type getType() {
        return this.type;
    }

    /**
     * Kotlin's null check throws before assignment, keeping the empty-string default's guarantee
     * for all five text setters below.
     */
    public final void setEpisodeNumber(String episodeNumber) {
        Intrinsics.checkNotNullParameter(episodeNumber, "<set-?>");
        this.episodeNumber = episodeNumber;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImageUrl(String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "<set-?>");
        this.imageUrl = imageUrl;
    }

    public final void setLink(String link) {
        Intrinsics.checkNotNullParameter(link, "<set-?>");
        this.link = link;
    }

    public final void setPubDate(String pubDate) {
        Intrinsics.checkNotNullParameter(pubDate, "<set-?>");
        this.pubDate = pubDate;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setType(AnimeItem.Type type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
