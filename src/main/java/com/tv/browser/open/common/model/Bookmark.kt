/*
 * Serializable bookmark record with timestamps, URLs and optional favicon and screenshot data.
 * Equality and hashing cover all eight properties, including the mutable focused flag. Changing
 * focused therefore changes the hash, so a bookmark used as a set element or map key will not be
 * found after the flag flips.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Bookmark(
    val id: Long,
    val time: Long,
    val title: String,
    val url: String,
    val faviconOld: String?,
    val screenshot: String?,
    var focused: Boolean = false,
    val favIconUrl: String,
) : Serializable {

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + url.hashCode()
        // A null favicon or screenshot contributes 0, so null and set values hash differently.
        result = 31 * result + (faviconOld?.hashCode() ?: 0)
        result = 31 * result + (screenshot?.hashCode() ?: 0)
        // Folds the flag in as 1 or 0.
        result = 31 * result + (if (focused) 1 else 0)
        result = 31 * result + favIconUrl.hashCode()
        return result
    }

    /** Leaves out the favicon and screenshot contents, reporting only whether they are set. */
    override fun toString(): String {
        return buildString {
            append("Bookmark(")
            append("id=$id, ")
            append("time=$time, ")
            append("title='$title', ")
            append("url='$url', ")
            append("screenshotIsNull=${screenshot == null}, ")
            // favIconUrl and focused are not printed.
            append("faviconIsNull=${faviconOld == null}")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Bookmark) return false

        if (id != other.id) return false
        if (time != other.time) return false
        if (title != other.title) return false
        if (url != other.url) return false
        if (faviconOld != other.faviconOld) return false
        if (screenshot != other.screenshot) return false
        if (focused != other.focused) return false
        if (favIconUrl != other.favIconUrl) return false

        return true
    }
}
