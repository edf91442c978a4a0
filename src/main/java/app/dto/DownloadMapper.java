/*
 * Builds a Downloads model from a DownloadDto, turning the int completion flag into a boolean.
 */
package app.dto;

import com.tv.browser.open.common.model.Downloads;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadMapper {
    public static final Downloads convertDto(DownloadDto downloadDto) {
        Intrinsics.checkNotNullParameter(downloadDto, "<this>");
        // Completion is downloadCompleted == 1, so a stored 1 gives true and a stored 0 or 2 gives
        // false; the last argument is fixed to false.
        return new Downloads(downloadDto.getId(), downloadDto.getFileTime(), downloadDto.getFileName(), downloadDto.getUrl(), downloadDto.getFileSize(), downloadDto.getReceivedSize(), downloadDto.getDownloadCompleted() == 1, downloadDto.getDownloadId(), downloadDto.getMimeType(), false);
    }
}
