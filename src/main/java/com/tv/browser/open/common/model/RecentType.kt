package com.tv.browser.open.common.model

/**
 * The recent table an item belongs to.
 */
enum class RecentType {
    History,
    Games,
    MoviesTv,
    Anime,
}
