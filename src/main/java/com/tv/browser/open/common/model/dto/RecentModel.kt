package com.tv.browser.open.common.model.dto

import androidx.annotation.Keep
import com.tv.browser.open.common.model.RecentType

/**
 * Kept from shrinking; time, title, url, type and favIconUrl are never null.
 */
@Keep
data class RecentModel(
    val time: Long,
    val title: String,
    val url: String,
    val favicon: String?,
    val screenshot: String?,
    val type: RecentType,
    val genre: String?,
    val imageUrl: String?,
    val pubDate: String?,
    val episodeNumber: String?,
    val favIconUrl: String
)
