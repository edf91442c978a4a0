/*
 * Implements AppContextProvider from an AppModule. Each binding is a SingletonProvider with its
 * index (0 Application, 1 application Context, 3 Resources, 2 files directory), wrapped by
 * Dagger's DoubleCheck so it is created on the first get and reused afterwards. getApplication and
 * getContext read the first two.
 */
package di2;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import java.io.File;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class AppContextComponent implements AppContextProvider {
  public Provider<Application> applicationProvider;
  public Provider<Context> contextProvider;
  public Provider<Resources> resourcesProvider;
  public Provider<File> filesDirProvider;

  public AppContextComponent(AppModule module) {
    applicationProvider = DoubleCheck.provider(new SingletonProvider(module, 0));
    contextProvider = DoubleCheck.provider(new SingletonProvider(module, 1));
    resourcesProvider = DoubleCheck.provider(new SingletonProvider(module, 3));
    filesDirProvider = DoubleCheck.provider(new SingletonProvider(module, 2));
  }

  @Override
  public final Application getApplication() {
    return applicationProvider.get();
  }

  @Override
  public final Context getContext() {
    return contextProvider.get();
  }
}
