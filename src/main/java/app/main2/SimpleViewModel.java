/*
 * A view model with no state beyond BaseViewModel; MainComponentImpl maps SimpleViewModel.class to
 * a ViewModelFactory built from the application provider.
 */
package app.main2;

import android.app.Application;

import app.base2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleViewModel extends BaseViewModel {
    public SimpleViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");

    }
}
