/*
 * A list row is either a titled header or a wrapped Downloads entry, and the sealed class lets a
 * when check both cases exhaustively.
 */
package com.tv.browser.open.common.model

sealed class DownloadsModel {
    data class HeaderItem(
        val title: String
    ) : DownloadsModel()

    data class Item(val item: Downloads) : DownloadsModel()
}
