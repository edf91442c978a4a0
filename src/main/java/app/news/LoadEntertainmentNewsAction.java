/*
 * Launches one step of the view model's row-loading chain: a task built from
 * HealthNewsContinuation and EntertainmentNewsUpdater, with no follow-on action.
 */
package app.news;

import app.base2.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadEntertainmentNewsAction extends Lambda implements Function0 {
   public final NewsViewModel viewModel;

   public LoadEntertainmentNewsAction(NewsViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      NewsViewModel viewModel = this.viewModel;
      // Mask 22 (bits 1, 2 and 4) sends all three null arguments to their defaults, including the
      // follow-on action.
      BaseViewModel.launchTask$default(viewModel, new HealthNewsContinuation(viewModel, null), null, null, new EntertainmentNewsUpdater(viewModel), null, 22, null);
      return Unit.INSTANCE;
   }
}
