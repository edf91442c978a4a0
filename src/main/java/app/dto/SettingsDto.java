/*
 * Mutable holder for the stored browser settings, moved to and from the Settings model by
 * SettingsMapper. The constructor sets the defaults a new record starts with; fields it does not
 * touch keep Java's zero values. String setters reject null, while boolean, int and long fields
 * take any value.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDto {

    /**
     * Row id, 0 until set; SettingsMapper copies it both ways.
     */
    public long id;

    /**
     * Both default to true in the constructor.
     */
    public boolean blockAds;
    public boolean blockTracking;


    /**
     * Not set in the constructor, so it starts false.
     */
    public boolean closeIncognitoTabs;

    /**
     * Also starts false, unlike the other blocking flags.
     */
    public boolean blockPopups;

    /**
     * Defaults to true in the constructor.
     */
    public boolean enableWebRtc;


    /**
     * Time stamps of the last history cleanup and the last anime and news syncs; all start at 0,
     * and their unit is set by whoever writes them.
     */
    public long lastHistoryRemoval;
    public long lastAnimeSync;
    public long lastNewsSync;
    /**
     * Defaults to true in the constructor; darkMode on the next line starts false.
     */
    public boolean saveOpenedTasOnExit;
    public boolean darkMode;

    //store history days
    public int storeHistoryDays;
    /**
     * Starts at 100; no bound is checked here or in setZoomLevel.
     */
    public int zoomLevel;

    /**
     * Starts empty and its setter rejects null, as do accountNumber, searchEngine and userAgent.
     */
    public String email;

    public String accountNumber;
    public String searchEngine;
    public String userAgent;

    /**
     * Sets only the non-zero defaults, so closeIncognitoTabs, blockPopups, darkMode and the three
     * time stamps keep false or 0.
     */
    public SettingsDto() {
        this.saveOpenedTasOnExit = true;
        this.blockAds = true;
        this.blockTracking = true;
        this.enableWebRtc = true;
        // Email and accountNumber both get this empty string, so a new record has no account
        // details.
        String str = "";
        this.email = str;
        this.accountNumber = str;
        // Search engine defaults to "Google", user agent to "Desktop" and history retention to 28
        // days.
        this.searchEngine = "Google";
        this.userAgent = "Desktop";
        this.storeHistoryDays = 28;
        this.zoomLevel = 100;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final boolean getBlockAds() {
        return this.blockAds;
    }

    public final boolean getBlockPopups() {
        return this.blockPopups;
    }

    public final boolean getBlockTracking() {
        return this.blockTracking;
    }

    public final boolean getCloseIncognitoTabs() {
        return this.closeIncognitoTabs;
    }

    public final boolean getDarkMode() {
        return this.darkMode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final boolean getEnableWebRtc() {
        return this.enableWebRtc;
    }

    public final long getId() {
        return this.id;
    }

    public final long getLastAnimeSync() {
        return this.lastAnimeSync;
    }

    public final long getLastHistoryRemoval() {
        return this.lastHistoryRemoval;
    }

    public final long getLastNewsSync() {
        return this.lastNewsSync;
    }

    public final boolean getSaveOpenedTasOnExit() {
        return this.saveOpenedTasOnExit;
    }

    public final String getSearchEngine() {
        return this.searchEngine;
    }

    public final int getStoreHistoryDays() {
        return this.storeHistoryDays;
    }

    public final String getUserAgent() {
        return this.userAgent;
    }

    public final int getZoomLevel() {
        return this.zoomLevel;
    }

    public final void setAccountNumber(String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "<set-?>");
        this.accountNumber = accountNumber;
    }

    public final void setBlockAds(boolean blockAds) {
        this.blockAds = blockAds;
    }

    public final void setBlockPopups(boolean blockPopups) {
        this.blockPopups = blockPopups;
    }

    public final void setBlockTracking(boolean blockTracking) {
        this.blockTracking = blockTracking;
    }

    public final void setCloseIncognitoTabs(boolean closeIncognitoTabs) {
        this.closeIncognitoTabs = closeIncognitoTabs;
    }

    public final void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    public final void setEnableWebRtc(boolean enableWebRtc) {
        this.enableWebRtc = enableWebRtc;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLastAnimeSync(long lastAnimeSync) {
        this.lastAnimeSync = lastAnimeSync;
    }

    public final void setLastHistoryRemoval(long lastHistoryRemoval) {
        this.lastHistoryRemoval = lastHistoryRemoval;
    }

    public final void setLastNewsSync(long lastNewsSync) {
        this.lastNewsSync = lastNewsSync;
    }

    public final void setSaveOpenedTasOnExit(boolean saveOpenedTasOnExit) {
        this.saveOpenedTasOnExit = saveOpenedTasOnExit;
    }

    public final void setSearchEngine(String searchEngine) {
        Intrinsics.checkNotNullParameter(searchEngine, "<set-?>");
        this.searchEngine = searchEngine;
    }

    public final void setStoreHistoryDays(int storeHistoryDays) {
        this.storeHistoryDays = storeHistoryDays;
    }

    public final void setUserAgent(String userAgent) {
        Intrinsics.checkNotNullParameter(userAgent, "<set-?>");
        this.userAgent = userAgent;
    }

    public final void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }
}
