/*
 * Describes one download record with its sizes and completion state. Only focused can change after
 * creation.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

import java.io.Serializable
import java.util.Date

@Keep
data class Downloads(
    val id: Long,
    val time: Long,
    val fileName: String,
    val url: String,
    val fileSize: Long,
    val receivedSize: Long,
    val isCompleted: Boolean,
    val downloadId: Long,
    val mimeType: String,
    var focused: Boolean = false
): Serializable {
    /**
     * Each call builds a new Date, reading time as milliseconds since the epoch.
     */
    fun date(): Date =
        Date(time)
}
