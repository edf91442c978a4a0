package app.profile.history;

import app.event.Event;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

import kotlin.Unit;

/**
 * Ignores its argument. Each call hands the same constant to refreshEvent and then returns it.
 */
public final class RefreshLambda extends LambdaBase implements Function1 {
   public final HistoryRefreshViewModel $viewModel;

   public RefreshLambda(HistoryRefreshViewModel viewModel) {
      super(1);
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      Event<Unit> refreshEvent = this.$viewModel.refreshEvent;
      Unit unit = Unit.INSTANCE;
      refreshEvent.k(unit);
      return unit;
   }
}
