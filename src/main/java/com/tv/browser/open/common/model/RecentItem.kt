/*
 * Immutable, Serializable record of one recent visit, tagged by a RecentType; the four nullable
 * fields may be absent, while the rest are always non-null.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RecentItem(
    val id: Long,
    val time: Long,
    val title: String,
    val url: String,
    val faviconOld: String?,
    val screenshot: String?,
    val genre: String?,
    val imageUrl: String?,
    val pubDate: String,
    val episodeNumber: String,
    val type: RecentType,
    val favIconUrl: String,
) : Serializable
