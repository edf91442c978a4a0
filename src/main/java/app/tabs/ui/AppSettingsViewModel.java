package app.tabs.ui;

import android.app.Application;

import app.base2.BaseViewModel;

/**
 * View model that passes the application to {@link BaseViewModel}.
 */
public final class AppSettingsViewModel extends BaseViewModel {

    /**
     * Adds no state. All behavior comes from BaseViewModel.
     */
    public AppSettingsViewModel(Application application) {
        super(application);
    }
}
