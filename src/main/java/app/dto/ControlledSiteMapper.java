/*
 * Builds a ControlledSite from its DTO by copying id, time, url and the possibly null favicon in
 * order.
 */
package app.dto;

import com.tv.browser.open.common.model.ControlledSite;
import kotlin.jvm.internal.Intrinsics;

public final class ControlledSiteMapper {
    public static final ControlledSite convertDto(ControlledSiteDto controlledSiteDto) {
        Intrinsics.checkNotNullParameter(controlledSiteDto, "<this>");
        return new ControlledSite(controlledSiteDto.getId(), controlledSiteDto.getTime(), controlledSiteDto.getUrl(), controlledSiteDto.getFavicon());
    }
}
