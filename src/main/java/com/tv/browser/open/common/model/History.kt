/*
 * Describes one serializable history entry whose time field is exposed as Date and Calendar views.
 * Only focused is mutable. faviconOld is nullable, while favIconUrl must be set.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

import java.io.Serializable
import java.util.Calendar
import java.util.Date

@Keep
data class History(
    val id: Long,
    val time: Long,
    val title: String,
    val url: String,
    val faviconOld: String?,
    val type: HistoryType,
    var focused: Boolean = false,
    val favIconUrl: String
): Serializable {
    /**
     * Each call builds a new Date from time, read as milliseconds since the epoch.
     */
    fun date(): Date = Date(time)

    /**
     * Each call builds a fresh Calendar in the default time zone and locale, set to this entry's
     * time, so a caller can change it without touching other callers.
     */
    fun calendar(): Calendar = Calendar.getInstance().apply { time = date() }

    // Reports only whether the old favicon is set, and leaves out favIconUrl
    override fun toString(): String =
        "History(id=$id, time=$time, title='$title', url='$url', faviconIsNull=${faviconOld == null}, type=$type, focused=$focused)"
}
