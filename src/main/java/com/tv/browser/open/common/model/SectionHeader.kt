/*
 * Immutable section header pairing a display title with a SectionHeaderType.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class SectionHeader(
    val title: String,
    val type: SectionHeaderType
)
