/*
 * Immutable channel record; Serializable, so Java serialization can write and restore it.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IptvChannel(
    val title: String,
    val logoUrl: String,
    val url: String,
    val group: String
) : Serializable
