/*
 * Immutable popular entry; @Keep stops code shrinkers removing or renaming it.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class PopularItem(
    val title: String,
    val imageUrl: String,
    val imageId: String,
    val link: String
)
