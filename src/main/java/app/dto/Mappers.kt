/*
 * Each function forwards its receiver unchanged to one static method of the matching Java mapper
 * and returns that method's result, so any null handling or copying happens in the mapper.
 */
package app.dto

import com.tv.browser.open.common.model.AnimeItem
import com.tv.browser.open.common.model.Bookmark
import com.tv.browser.open.common.model.ControlledSite
import com.tv.browser.open.common.model.Downloads
import com.tv.browser.open.common.model.History
import com.tv.browser.open.common.model.IptvPlaylist
import com.tv.browser.open.common.model.RecentItem
import com.tv.browser.open.common.model.WebTabState

// Kotlin callers use the Java *Mapper statics as extensions.

fun AnimeItemDto.convertDto(): AnimeItem = AnimeItemMapper.convertDto(this)

fun BookmarkDto.convertDto(): Bookmark = BookmarkMapper.convertDto(this)

fun ControlledSiteDto.convertDto(): ControlledSite = ControlledSiteMapper.convertDto(this)

fun DownloadDto.convertDto(): Downloads = DownloadMapper.convertDto(this)

fun HistoryDto.convertDto(): History = HistoryMapper.convertDto(this)

fun IptvPlaylistDto.convertDto(): IptvPlaylist = IptvPlaylistMapper.convertDto(this)

/**
 * Both recent DTO kinds convert to the same RecentItem model, each through its own mapper.
 */
fun RecentAnimeDto.convertDto(): RecentItem = RecentAnimeMapper.convertDto(this)

fun RecentHistoryDto.convertDto(): RecentItem = RecentHistoryMapper.convertDto(this)

/**
 * covertDto and toDto below convert tab state in both directions, each through WebTabStateMapper.
 */
fun WebTabStateDto.covertDto(): WebTabState = WebTabStateMapper.covertDto(this)

fun WebTabState.toDto(): WebTabStateDto = WebTabStateMapper.toDto(this)
