/*
 * View model with no state of its own beyond BaseViewModel; its constructor only rejects a null
 * Application.
 */
package app.browser;

import android.app.Application;

import app.base2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AppViewModel extends BaseViewModel {
    public AppViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
