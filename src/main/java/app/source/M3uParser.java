/*
 * Turns one M3U #EXTINF line into an IptvChannel. It runs case-insensitive regexes over the whole
 * line and keeps the logo, group title and channel name. parseChannel calls matchGroup once per
 * pattern, and matchGroup holds no state, so the order of the calls does not change the result.
 */
package app.source;

import com.tv.browser.open.common.model.IptvChannel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class M3uParser {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. The leading and trailing .* let each attribute sit
     * anywhere on the line, which is needed because matchGroup requires a full match.
     */
    public static final Pattern DURATION_REGEX = Pattern.compile(".*#EXTINF:(.+?) .*", 2);
    public static final Pattern TVG_ID_REGEX = Pattern.compile(".*tvg-id=\"(.?|.+?)\".*", 2);
    public static final Pattern TVG_NAME_REGEX = Pattern.compile(".*tvg-name=\"(.?|.+?)\".*", 2);
    public static final Pattern TVG_LOGO_REGEX = Pattern.compile(".*tvg-logo=\"(.?|.+?)\".*", 2);
    public static final Pattern TVG_SHIFT_REGEX = Pattern.compile(".*tvg-shift=\"(.?|.+?)\".*", 2);
    public static final Pattern GROUP_TITLE_REGEX = Pattern.compile(".*group-title=\"(.?|.+?)\".*", 2);
    public static final Pattern RADIO_REGEX = Pattern.compile(".*radio=\"(.?|.+?)\".*", 2);
    /**
     * The greedy .* backtracks to the last comma, so the name is the text after the last comma up
     * to the end of the line.
     */
    public static final Pattern CHANNEL_NAME_REGEX = Pattern.compile(".*,(.+?)$", 2);

    public final IptvChannel parseChannel(String line) {
        String group;
        Pattern durationRegex = DURATION_REGEX;
        Intrinsics.checkNotNullExpressionValue(durationRegex, "DURATION_REGEX");
        matchGroup(line, durationRegex);
        Pattern tvgIdRegex = TVG_ID_REGEX;
        Intrinsics.checkNotNullExpressionValue(tvgIdRegex, "TVG_ID_REGEX");
        matchGroup(line, tvgIdRegex);
        Pattern tvgNameRegex = TVG_NAME_REGEX;
        Intrinsics.checkNotNullExpressionValue(tvgNameRegex, "TVG_NAME_REGEX");
        matchGroup(line, tvgNameRegex);
        Pattern tvgShiftRegex = TVG_SHIFT_REGEX;
        Intrinsics.checkNotNullExpressionValue(tvgShiftRegex, "TVG_SHIFT_REGEX");
        matchGroup(line, tvgShiftRegex);
        Pattern radioRegex = RADIO_REGEX;
        Intrinsics.checkNotNullExpressionValue(radioRegex, "RADIO_REGEX");
        matchGroup(line, radioRegex);
        Pattern tvgLogoRegex = TVG_LOGO_REGEX;
        Intrinsics.checkNotNullExpressionValue(tvgLogoRegex, "TVG_LOGO_REGEX");
        String logo = matchGroup(line, tvgLogoRegex);
        Pattern groupTitleRegex = GROUP_TITLE_REGEX;
        Intrinsics.checkNotNullExpressionValue(groupTitleRegex, "GROUP_TITLE_REGEX");
        String groupTitle = matchGroup(line, groupTitleRegex);
        Pattern channelNameRegex = CHANNEL_NAME_REGEX;
        Intrinsics.checkNotNullExpressionValue(channelNameRegex, "CHANNEL_NAME_REGEX");
        String channelName = matchGroup(line, channelNameRegex);
        // When split returns a non-empty list for ";", only its first element is kept as the group.
        List groupParts = groupTitle != null ? StringsKt.split(groupTitle, new String[]{";"}, false, 0) : null;
        if (groupParts != null && !groupParts.isEmpty()) {
            groupTitle = (String) groupParts.get(0);
        }
        if (channelName != null) {
            // Keeps the text before the first "(", or the whole name if there is none; e.g. "BBC
            // One (HD)" gives "BBC One " with its trailing space kept.
            channelName = StringsKt.substringBefore(channelName, "(", channelName);
        } else {
            channelName = "";
        }
        // Missing attributes become empty strings, so IptvChannel gets no null for name, logo or
        // group.
        if (logo == null) {
            logo = "";
        }
        if (groupTitle == null) {
            group = "";
        } else {
            group = groupTitle;
        }
        return new IptvChannel(channelName, logo, "", group);
    }

    /**
     * Returns capture group 1 only when the pattern matches the entire line, else null; an
     * attribute that is present but empty, such as tvg-logo="", yields "" rather than null.
     */
    public final String matchGroup(String line, Pattern pattern) {
        Matcher matcher = pattern.matcher(line);
        if (!matcher.matches()) {
            return null;
        }
        return matcher.group(1);
    }
}
