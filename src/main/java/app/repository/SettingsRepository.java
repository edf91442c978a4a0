package app.repository;

import com.tv.browser.open.common.model.Settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SettingsRepository {
   /**
    * Suspending save. Kotlin callers pass the Continuation implicitly.
    */
   Object saveSettings(Settings settings, Continuation<? super Unit> continuation);

   Object loadSettings();

   Object get();
}
