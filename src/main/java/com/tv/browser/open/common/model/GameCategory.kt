/*
 * Groups GameItem entries under a single category name.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class GameCategory(
    val category: String,
    val items: List<GameItem>
)
