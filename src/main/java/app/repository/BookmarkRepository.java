package app.repository;

import android.graphics.Bitmap;

import com.tv.browser.open.common.model.Bookmark;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BookmarkRepository {
   void clearAll();

   Object getAll();

   Object findByUrl(String url);

   void saveBookmark(String title, String url, String description, Bitmap favicon);

   void deleteBookmark(long id);

   /**
    * Suspending call from Kotlin. The explicit Continuation carries the result back to the caller.
    */
   Object insertBookmark(Bookmark bookmark, Continuation<? super Unit> continuation);
}
