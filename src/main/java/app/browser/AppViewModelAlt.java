/*
 * View model that adds nothing to BaseViewModel except a non-null check on the Application passed
 * to its constructor.
 */
package app.browser;

import android.app.Application;

import app.base2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class AppViewModelAlt extends BaseViewModel {
    public AppViewModelAlt(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
