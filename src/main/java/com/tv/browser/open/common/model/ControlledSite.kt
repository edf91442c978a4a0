/*
 * Serializable record of a site with an id, time, URL and optional favicon. Equality and hashing
 * compare all four fields. toString prints every field, including the full favicon value.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ControlledSite(
    val id: Long,
    val time: Long,
    val url: String,
    val favicon: String?,
) : Serializable {

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + url.hashCode()
        // A null favicon adds 0 to the hash.
        result = 31 * result + (favicon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("ControlledSite(")
            append("id=$id, ")
            append("time=$time, ")
            append("url=$url, ")
            append("favicon=$favicon")
            append(")")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is-check also matches subclass instances, though a data class cannot be subclassed.
        if (other !is ControlledSite) return false

        if (id != other.id) return false
        if (time != other.time) return false
        if (url != other.url) return false
        if (favicon != other.favicon) return false

        return true
    }
}
