/*
 * Launches one step of the row-loading chain: a task built from SportNewsContinuation and
 * TechNewsUpdater, with LoadFinanceNewsAction as the follow-on action.
 */
package app.news;

import app.base2.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadTechNewsAction extends Lambda implements Function0 {
   public final NewsViewModel viewModel;

   public LoadTechNewsAction(NewsViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      NewsViewModel viewModel = this.viewModel;
      // Mask 18 defaults the two null arguments and leaves the follow-on action as passed.
      BaseViewModel.launchTask$default(viewModel, new SportNewsContinuation(viewModel, null), null, new LoadFinanceNewsAction(viewModel), new TechNewsUpdater(viewModel), null, 18, null);
      return Unit.INSTANCE;
   }
}
