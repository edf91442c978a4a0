package com.tv.browser.open.common.model

/**
 * What a history entry or tab was opened from. Stored in the history table by [name].
 */
enum class HistoryType {
    Default,
    News,
    MovieTv,
    Anime,
}
