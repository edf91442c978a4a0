package com.tv.browser.open.common.model.dto

import androidx.annotation.Keep
import com.tv.browser.open.common.model.AnimeItem
import com.tv.browser.open.common.model.MoviesTvItem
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

/** An anime item the user opened, as a row for the recent anime table. */
fun AnimeItem.toRecentModel(): RecentModel =
    RecentModel(System.currentTimeMillis(), title, link, null, null, RecentType.Anime, null, imageUrl, pubDate, episodeNumber, "")

/** A movie or TV item the user opened, as a row for the recent movies table. */
fun MoviesTvItem.toRecentModel(): RecentModel =
    RecentModel(System.currentTimeMillis(), title, link, null, null, RecentType.MoviesTv, null, imageUrl, null, null, "")
