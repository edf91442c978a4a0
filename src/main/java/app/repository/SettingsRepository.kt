package app.repository

import com.tv.browser.open.common.model.Settings

interface SettingsRepository {
   /**
    * Suspending save. Kotlin callers pass the Continuation implicitly.
    */
   suspend fun saveSettings(settings: Settings)

   /** The stored settings, read once from the settings flow. */
   suspend fun loadSettings(): Settings

   fun get(): Settings
}
