/*
 * Groups movie or TV items under one category name string.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class MoviesTvCategory(
    val category: String, val items: List<MoviesTvItem>
)
