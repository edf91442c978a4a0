/*
 * Immutable value pairing a category title with its selected flag.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class IptvCategory(
    val title: String,
    val selected: Boolean
)
