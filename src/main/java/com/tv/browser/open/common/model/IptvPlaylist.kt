/*
 * Immutable playlist record: id, source url, title and a channel count.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IptvPlaylist(
    val id: Long,
    val url: String,
    val title: String,
    val channels: Int
): Serializable
