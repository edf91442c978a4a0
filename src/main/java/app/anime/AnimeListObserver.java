package app.anime;

import java.util.List;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

import kotlin.Unit;

/**
 * Passes each received list, as received, to the view model's animeList.
 */
public final class AnimeListObserver extends LambdaBase implements Function1 {
   public final HomeViewModel $viewModel;

   public AnimeListObserver(HomeViewModel viewModel) {
      super(1);
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      List list = (List)o;
      this.$viewModel.animeList.k(list);
      return Unit.INSTANCE;
   }
}
