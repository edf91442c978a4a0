/*
 * Saves a History-type recent row for a loaded page, stamped with the current time in milliseconds
 * and keyed by its domain.
 */
package app.browser

import android.graphics.Bitmap
import com.tv.browser.open.common.model.RecentType
import com.tv.browser.open.common.model.dto.RecentModel
import common.util.toByteArray
import java.util.Date

suspend fun BrowserViewModel.recentHistoryLogger(title: String, url: String, favicon: Bitmap?) {
    // saveBookmark passes the page screenshot as favicon; it is stored as bytes, and a null bitmap
    // leaves that field null.
    recentRepository.saveRecent(
        RecentModel(
            Date().time, title, url, null, favicon?.toByteArray(),
            RecentType.History, null, null, null, null, extractDomain(url)
        )
    )
}
