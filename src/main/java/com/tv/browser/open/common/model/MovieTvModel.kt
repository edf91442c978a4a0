/*
 * Sealed list entry, either an item or a header, so when needs no else.
 */
package com.tv.browser.open.common.model

sealed class MovieTvModel {
    data class Item(val item: MoviesTvItem) : MovieTvModel()
    data class HeaderItem(val title: String) : MovieTvModel()
}
