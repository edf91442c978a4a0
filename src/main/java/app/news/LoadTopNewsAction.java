/*
 * Launches one step of the row-loading chain: a task built from TechnologyNewsContinuation and
 * SportsNewsUpdater, with LoadTechNewsAction as the follow-on action.
 */
package app.news;

import app.base2.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadTopNewsAction extends Lambda implements Function0 {
   public final NewsViewModel viewModel;

   public LoadTopNewsAction(NewsViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      NewsViewModel viewModel = this.viewModel;
      // Following the follow-on links from here gives Tech, then Finance, then Entertainment,
      // which names no further action.
      BaseViewModel.launchTask$default(viewModel, new TechnologyNewsContinuation(viewModel, null), null, new LoadTechNewsAction(viewModel), new SportsNewsUpdater(viewModel), null, 18, null);
      return Unit.INSTANCE;
   }
}
