/*
 * Holds only the Application. The null check runs after super, so the base class receives the
 * argument first.
 */
package app.main;

import android.app.Application;

import app.base2.BaseViewModel;

public final class AppViewModel extends BaseViewModel {

    public AppViewModel(Application application) {
        super(application);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }
}
