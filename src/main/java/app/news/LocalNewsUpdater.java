/*
 * Writes a loaded list into the view model's localNews holder through k, then returns Unit.
 */
package app.news;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocalNewsUpdater extends Lambda implements je.l_2 {
   public final NewsViewModel viewModel;

   public LocalNewsUpdater(NewsViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public final Object a(Object o) {
      List list = (List)o;
      // A null list throws here, so the holder never receives null from this class.
      Intrinsics.checkNotNullParameter(list, "it");
      this.viewModel.localNews.k(list);
      return Unit.INSTANCE;
   }
}
