package app.repository

import com.tv.browser.open.common.model.Settings
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
   /**
    * Suspending save. Kotlin callers pass the Continuation implicitly.
    */
   suspend fun saveSettings(settings: Settings)

   /** The stored settings as a flow: the current row, then each change. */
   fun loadSettings(): Flow<Settings>

   fun get(): Settings
}
