/*
 * Declares the bookmark store's operations: listing all bookmarks as a flow, finding one by URL,
 * saving, inserting, deleting and clearing.
 */
package app.repository

import android.graphics.Bitmap
import com.tv.browser.open.common.model.Bookmark
import kotlinx.coroutines.flow.Flow

interface BookmarkRepository {
   fun clearAll()

   fun getAll(): Flow<List<Bookmark>>

   fun findByUrl(url: String): Bookmark?

   fun saveBookmark(title: String, url: String, favicon: String, screenshot: Bitmap?)

   fun deleteBookmark(id: Long)

   /**
    * The only suspending member here, so callers must invoke it from a coroutine.
    */
   suspend fun insertBookmark(bookmark: Bookmark)
}
