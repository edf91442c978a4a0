/*
 * A base view model that exposes the settings repository and saves a given settings object in a
 * task started through launchTask.
 */
package app.profile

import android.app.Application
import app.base2.BaseViewModel
import app.base2.launchTask
import app.repository.SettingsRepository
import com.tv.browser.open.common.model.Settings

abstract class BaseProfileViewModel(val settingsRepository: SettingsRepository, application: Application) : BaseViewModel(application) {
  fun updateSettings(settings: Settings) {
    launchTask { settingsRepository.saveSettings(settings) }
  }
}
