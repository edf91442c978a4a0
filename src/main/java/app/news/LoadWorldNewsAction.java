/*
 * Launches one step of the row-loading chain: a task built from LoadBusinessNewsCoroutine and
 * LocalNewsUpdater, with LoadLocalNewsAction as the follow-on action.
 */
package app.news;

import app.base2.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadWorldNewsAction extends Lambda implements Function0 {
   public final NewsViewModel viewModel;

   public LoadWorldNewsAction(NewsViewModel viewModel) {
      super(0);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      NewsViewModel viewModel = this.viewModel;
      // The follow-on links run World, Local, Top, Tech, Finance, Entertainment. Only the
      // Entertainment step passes none.
      BaseViewModel.launchTask$default(viewModel, new LoadBusinessNewsCoroutine(viewModel, null), null, new LoadLocalNewsAction(viewModel), new LocalNewsUpdater(viewModel), null, 18, null);
      return Unit.INSTANCE;
   }
}
