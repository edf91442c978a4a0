/*
 * Holds the Application that SingletonProvider reads for indices 0 to 3; the constructor rejects a
 * null app.
 */
package di2;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
  public final Application app;
  
  public AppModule(Application app) {
    Intrinsics.checkNotNullParameter(app, "app");
    this.app = app;
  }
}
