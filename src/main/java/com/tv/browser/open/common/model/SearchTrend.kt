/*
 * Immutable, Serializable trend entry holding a title, target URL and icon URL.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SearchTrend(
    val title: String,
    val url: String,
    val iconUrl: String
) : Serializable
