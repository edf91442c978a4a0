/*
 * Holds one game's title, image URL, link and genre as plain strings.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class GameItem(
    val title: String,
    val imageUrl: String,
    val link: String,
    val genre: String
)
