/*
 * Launches one step of the row-loading chain: a task built from EntertainmentNewsContinuation and
 * WorldNewsUpdater, with LoadTopNewsAction as the follow-on action.
 */
package app.news;

import app.base2.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadLocalNewsAction extends Lambda implements Function0 {
   public final NewsViewModel viewModel;

   public LoadLocalNewsAction(NewsViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      NewsViewModel viewModel = this.viewModel;
      // Every invoke builds a fresh continuation, updater and follow-on action around the same
      // view model.
      BaseViewModel.launchTask$default(viewModel, new EntertainmentNewsContinuation(viewModel, null), null, new LoadTopNewsAction(viewModel), new WorldNewsUpdater(viewModel), null, 18, null);
      return Unit.INSTANCE;
   }
}
