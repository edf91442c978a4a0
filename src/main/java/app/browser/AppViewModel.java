package app.browser;

import android.app.Application;

import app.base2.BaseViewModel;
import checks.Checks;

/**
 * No state of its own. The null check follows super because Java requires the super call first.
 */
public final class AppViewModel extends BaseViewModel {
    public AppViewModel(Application application) {
        super(application);
        Checks.checkNotNullParameter(application, "application");
    }
}
