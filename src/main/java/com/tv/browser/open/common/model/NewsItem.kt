/*
 * Serializable news record whose type falls back to Undefined when a caller omits it.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NewsItem(
    val title: String,
    val imageUrl: String,
    val link: String,
    val pubDate: String,
    val type: Type = Type.Undefined
) : Serializable {
    /**
     * Undefined is the default value, not a real news section.
     */
    enum class Type {
        Undefined, World, Business, Entertainment, Technology, Sports, Science, Health
    }
}
