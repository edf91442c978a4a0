/*
 * A list row is either one anime entry or a section header title.
 */
package com.tv.browser.open.common.model

sealed class AnimeModel {

    data class Item(
        val item: AnimeItem,
    ) : AnimeModel()

    data class HeaderItem(
        val title: String,
    ) : AnimeModel()
}
