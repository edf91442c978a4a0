package app.profile.history;

import kotlin.jvm.functions.Function1;

import runtime.LambdaBase;

import kotlin.Unit;

public final class EmptyStateLambda extends LambdaBase implements Function1 {
   public final HistoryViewModel $viewModel;

   public EmptyStateLambda(HistoryViewModel viewModel) {
      super(1);
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o) {
      // Receives the history size. Only zero marks the list empty; any other count, negative
      // included, sets isEmpty false.
      int size = ((Number)o).intValue();
      this.$viewModel.isEmpty.k(Boolean.valueOf(size == 0));
      return Unit.INSTANCE;
   }
}
