/*
 * Sealed list row: either a wrapped PopularItem or a titled header.
 */
package com.tv.browser.open.common.model

sealed class PopularModel {
    data class Item(
        val item: PopularItem
    ) : PopularModel()

    data class HeaderItem(
        val title: String
    ) : PopularModel()
}
