/*
 * Serializable record of one anime entry tagged with a Type. Equality and hashing use only
 * imageUrl and type, so entries that differ in title, link, date or episode count as the same.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AnimeItem(
    val title: String,
    val imageUrl: String,
    val link: String,
    val pubDate: String,
    val episodeNumber: String,
    val type: Type,
) : Serializable {
    enum class Type {
        Undefined,
        Popular,
        RecentlyAdded,
    }

    // Identity is defined by the image URL and the type only.
    override fun hashCode(): Int {
        // Example: two Popular items with the same imageUrl but different titles hash and compare
        // equal. The same URL with Popular and with RecentlyAdded does not.
        var result = imageUrl.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnimeItem

        if (imageUrl != other.imageUrl) return false
        if (type != other.type) return false

        return true
    }
}
