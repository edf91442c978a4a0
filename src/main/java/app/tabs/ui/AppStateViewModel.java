package app.tabs.ui;

import android.app.Application;

import app.base2.BaseViewModel;

/**
 * View model that passes the application to {@link BaseViewModel}.
 */
public final class AppStateViewModel extends BaseViewModel {

   /**
    * Adds no state. All behavior comes from BaseViewModel.
    */
   public AppStateViewModel(Application application) {
      super(application);
   }
}
