/*
 * Groups PopularItem entries under one category name string.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class PopularCategory(
    val category: String,
    val items: List<PopularItem>
)
