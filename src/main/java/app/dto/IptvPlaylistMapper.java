/*
 * Builds an IptvPlaylist from its DTO; note the url comes before the title in the arguments and
 * time is not passed on.
 */
package app.dto;

import com.tv.browser.open.common.model.IptvPlaylist;
import kotlin.jvm.internal.Intrinsics;

public final class IptvPlaylistMapper {
    public static final IptvPlaylist convertDto(IptvPlaylistDto iptvPlaylistDto) {
        Intrinsics.checkNotNullParameter(iptvPlaylistDto, "<this>");
        return new IptvPlaylist(iptvPlaylistDto.getId(), iptvPlaylistDto.getUrl(), iptvPlaylistDto.getTitle(), iptvPlaylistDto.getChannels());
    }
}
