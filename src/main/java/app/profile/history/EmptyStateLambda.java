/*
 * Turns a row count into HistoryViewModel's empty flag by passing size == 0 to isEmpty through k.
 */
package app.profile.history;

import je.l_2;

import runtime.j_2;

import zd.k_2;
import kotlin.jvm.functions.Function1;

public final class EmptyStateLambda extends j_2 implements l_2 {
   public final HistoryViewModel $viewModel;

   public EmptyStateLambda(HistoryViewModel viewModel) {
      super(1);
      this.$viewModel = viewModel;
   }

   @Override
   public final Object a(Object o) {
      int size = ((Number)o).intValue();
      // Example: a count of 0 passes TRUE, and a count of 7 passes FALSE.
      this.$viewModel.isEmpty.k(Boolean.valueOf(size == 0));
      return k_2.a;
   }
}
