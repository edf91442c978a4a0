/*
 * Takes one argument, casts it to a List and hands it to the view model's animeList through k,
 * then returns k_2.a.
 */
package app.anime;

import java.util.List;

import je.l_2;

import runtime.j_2;

import zd.k_2;
import kotlin.jvm.functions.Function1;

public final class AnimeListObserver extends j_2 implements l_2 {
   public final HomeViewModel $viewModel;

   public AnimeListObserver(HomeViewModel viewModel) {
      super(1);
      this.$viewModel = viewModel;
   }

   @Override
   public final Object a(Object o) {
      // A non-List argument fails here with ClassCastException before animeList is touched.
      List list = (List)o;
      this.$viewModel.animeList.k(list);
      return k_2.a;
   }
}
