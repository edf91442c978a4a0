/*
 * Supplies one of several app-level objects, chosen by index. Indices 0 to 3 read the Application
 * held by an AppModule source. Any other index configures Firebase Remote Config and wraps it in a
 * RemoteConfigSource. Nothing is cached here; AppContextComponent gets single instances by
 * wrapping these providers in DoubleCheck.
 */
package di2;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.tv.browser.open.R;

import app.source.RemoteConfigSource;
import common.util.BitmapUtils;
import injection.RemoteConfigInit;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Objects;

public final class SingletonProvider implements Provider {
  public final int index;
  public final Object source;

  // The index selects which binding this provider supplies.
  @Override
  public final Object get() {
    switch (this.index) {
      case 0: {
        Application application = ((AppModule) source).app;
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
      }
      case 1: {
        // Cases 1 and 2 go through the application context, while case 3 asks the Application
        // itself for its resources.
        Context applicationContext = ((AppModule) source).app.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "app.applicationContext");
        return applicationContext;
      }
      case 2: {
        File filesDir = ((AppModule) source).app.getApplicationContext().getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "app.applicationContext.filesDir");
        return filesDir;
      }
      case 3: {
        Resources resources = ((AppModule) source).app.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "app.resources");
        return resources;
      }
      default: {
        // Indices outside 0 to 3 need a BitmapUtils source: an AppModule here fails the cast with
        // ClassCastException, and null fails requireNonNull.
        Objects.requireNonNull((BitmapUtils) source);
        FirebaseRemoteConfigSettings configSettings = RemoteConfigKt.remoteConfigSettings(RemoteConfigInit.INSTANCE);
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        // Both configuration calls are asynchronous and neither task is awaited, so the source can
        // be returned before the settings and defaults take effect. Each get on this branch
        // repeats the setup and builds a new RemoteConfigSource.
        remoteConfig.setConfigSettingsAsync(configSettings)
          .addOnCompleteListener(task -> { });
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        return new RemoteConfigSource(remoteConfig);
      }
    }
  }

  public SingletonProvider(Object source, int index) {
    this.index = index;
    this.source = source;
  }
}
