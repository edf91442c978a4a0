/*
 * Describes one browser tab as a serializable record: URL, title, images, position, history type,
 * incognito flag and saved state file names. Its toString is shortened, but equality still
 * compares every field, including full thumbnail contents.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WebTabState(
    val id: Long,
    val url: String,
    val title: String,
    val thumbnail: String?,
    val faviconOld: String?,
    val position: Int,
    val stateFileName: String?,
    val type: HistoryType,
    val isIncognito: Boolean,
    val wvStateFileName: String?,
    val favIconUrl: String
): Serializable {
    // Reports only whether the thumbnail and old favicon are set, not their contents
    override fun toString(): String {
        // The incognito flag, WebView state file name and favicon URL are left out of this string.
        return "WebTabState(id=$id, url='$url', title='$title', thumbnailIsNull=${thumbnail == null}, " +
                "faviconIsNull=${faviconOld == null}, position=$position, stateFileName=$stateFileName, type=$type)"
    }
}
