/*
 * Adds no state or behaviour beyond BaseViewModel and only rejects a null Application.
 */
package app.profile;

import android.app.Application;

import app.base2.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModelBase extends BaseViewModel {
  public ProfileViewModelBase(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }
}
