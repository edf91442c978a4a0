/*
 * Launches one step of the row-loading chain: a task built from ScienceNewsContinuation and
 * FinanceNewsUpdater, with LoadEntertainmentNewsAction as the follow-on action.
 */
package app.news;

import app.base2.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadFinanceNewsAction extends Lambda implements Function0 {
   public final NewsViewModel viewModel;

   public LoadFinanceNewsAction(NewsViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      NewsViewModel viewModel = this.viewModel;
      // Mask 18 (bits 1 and 4) defaults only the two null arguments, so the follow-on action is
      // passed as given.
      BaseViewModel.launchTask$default(viewModel, new ScienceNewsContinuation(viewModel, null), null, new LoadEntertainmentNewsAction(viewModel), new FinanceNewsUpdater(viewModel), null, 18, null);
      return Unit.INSTANCE;
   }
}
