/*
 * Click handler for one news card: when invoked with the clicked View, it forwards the NewsItem
 * captured at bind time to the adapter's listener and returns Unit.
 */
package app.news;

import android.view.View;

import com.tv.browser.open.common.model.NewsItem;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewsItemClickAction extends Lambda implements je.l_2 {
   public final NewsAdapter adapter;
   public final NewsItem item;
   public final int position;

   @Override
   public final Object a(Object o) {
      // The View argument is only checked for null. A non-View argument fails the cast first.
      Intrinsics.checkNotNullParameter((View)o, "it");
      this.adapter.listener.onItemClick(this.item);
      return Unit.INSTANCE;
   }

   public NewsItemClickAction(NewsAdapter adapter, NewsItem item, int position) {
      super(1);
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }
}
