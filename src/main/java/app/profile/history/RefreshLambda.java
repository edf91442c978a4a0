/*
 * Ignores its argument and fires the view model's refreshEvent with Unit through k, then returns
 * that same Unit rather than k_2.a.
 */
package app.profile.history;

import app.event.Event;

import je.l_2;

import runtime.j_2;

import zd.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshLambda extends j_2 implements l_2 {
   public final HistoryRefreshViewModel $viewModel;

   public RefreshLambda(HistoryRefreshViewModel viewModel) {
      super(1);
      this.$viewModel = viewModel;
   }

   @Override
   public final Object a(Object o) {
      Event<Unit> refreshEvent = this.$viewModel.refreshEvent;
      Unit unit = Unit.INSTANCE;
      refreshEvent.k(unit);
      return unit;
   }
}
