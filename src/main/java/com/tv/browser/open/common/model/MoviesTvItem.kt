/*
 * Immutable movie or TV entry: title, image url, image id and link.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class MoviesTvItem(
    val title: String,
    val imageUrl: String,
    val imageId: String,
    val link: String
)
