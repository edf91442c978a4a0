/*
 * Converts between SettingsDto and the Settings model. convertDto passes all seventeen fields to
 * the constructor, and toDto starts from a new DTO and overwrites every one, so constructor
 * defaults never leak into a converted record.
 */
package app.dto;

import com.tv.browser.open.common.model.Settings;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsMapper {
    public static final Settings convertDto(SettingsDto settingsDto) {
        Intrinsics.checkNotNullParameter(settingsDto, "<this>");
        // The Settings constructor takes its arguments in this fixed order, which differs from the
        // DTO's field order; adding or moving a setting means keeping both in step.
        return new Settings(settingsDto.getId(), settingsDto.getEmail(), settingsDto.getAccountNumber(), settingsDto.getSearchEngine(), settingsDto.getBlockAds(), settingsDto.getBlockTracking(), settingsDto.getBlockPopups(), settingsDto.getStoreHistoryDays(), settingsDto.getCloseIncognitoTabs(), settingsDto.getLastHistoryRemoval(), settingsDto.getLastAnimeSync(), settingsDto.getLastNewsSync(), settingsDto.getSaveOpenedTasOnExit(), settingsDto.getUserAgent(), settingsDto.getDarkMode(), settingsDto.getZoomLevel(), settingsDto.getEnableWebRtc());
    }

    /**
     * Any null string in the model makes the matching setter throw, so a Settings with a null
     * email cannot be converted.
     */
    public static final SettingsDto toDto(Settings settings) {
        Intrinsics.checkNotNullParameter(settings, "<this>");
        SettingsDto settingsDto = new SettingsDto();
        settingsDto.setId(settings.getId());
        settingsDto.setEmail(settings.getEmail());
        settingsDto.setAccountNumber(settings.getAccountNumber());
        settingsDto.setSearchEngine(settings.getSearchEngine());
        settingsDto.setBlockAds(settings.getBlockAds());
        settingsDto.setBlockTracking(settings.getBlockTracking());
        settingsDto.setBlockPopups(settings.getBlockPopups());
        settingsDto.setStoreHistoryDays(settings.getStoreHistoryDays());
        settingsDto.setCloseIncognitoTabs(settings.getCloseIncognitoTabs());
        settingsDto.setLastHistoryRemoval(settings.getLastHistoryRemoval());
        settingsDto.setLastAnimeSync(settings.getLastAnimeSync());
        settingsDto.setLastNewsSync(settings.getLastNewsSync());
        settingsDto.setSaveOpenedTasOnExit(settings.getSaveOpenedTasOnExit());
        settingsDto.setUserAgent(settings.getUserAgent());
        settingsDto.setDarkMode(settings.getDarkMode());
        settingsDto.setZoomLevel(settings.getZoomLevel());
        settingsDto.setEnableWebRtc(settings.getEnableWebRtc());
        return settingsDto;
    }
}
