/*
 * Holds one user's browser settings as a single serializable record: account details, search
 * engine, content blocking, history retention, sync times, display and WebRTC options. The four
 * var fields can be changed in place, while the val fields can only change through copy.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Settings(
    val id: Long,
    val email: String,
    val accountNumber: String,
    val searchEngine: String,
    val blockAds: Boolean,
    val blockTracking: Boolean,
    val blockPopups: Boolean,
    val storeHistoryDays: Int,
    val closeIncognitoTabs: Boolean,
    val lastHistoryRemoval: Long,
    var lastAnimeSync: Long,
    var lastNewsSync: Long,
    var saveOpenedTasOnExit: Boolean,
    var userAgent: String,
    val darkMode: Boolean,
    val zoomLevel: Int,
    val enableWebRtc: Boolean
): Serializable
