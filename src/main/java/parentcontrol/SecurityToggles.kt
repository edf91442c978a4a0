@file:Suppress("ClassName")

package parentcontrol

import app.profile.BaseProfileViewModel
import com.tv.browser.open.common.model.Settings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/*
 * The steps that ControlledSitesViewModel runs through launchTask and launchSafely, under the names
 * their Java callers use. Each switch of the security page reads the settings ($1), then writes
 * the switch's setting when it differs ($2). The names mislead: SecurityFragment's mapping holds,
 * switch 0 (lockBrowser) is ad-block, 1 (blockSearch) tracking, 2 (lockTheWholePlayer) popups,
 * 3 (parentControl) saving the opened tabs on exit.
 */

/** The controlled sites, as the flow that the page's list follows. */
class `ControlledSitesViewModel$init$1`(private val viewModel: ControlledSitesViewModel, completion: Continuation<*>?) :
    suspend () -> Flow<List<com.tv.browser.open.common.model.ControlledSite>> {
    override suspend fun invoke() = viewModel.observeData()
}

/** The settings that a switch starts from. */
open class SettingsRead(private val viewModel: BaseProfileViewModel) : suspend () -> Settings {
    override suspend fun invoke(): Settings = viewModel.settingsRepository.get()
}

/** Saves the settings that change gives when they differ from the ones read. */
open class SettingsWrite(private val viewModel: BaseProfileViewModel, private val change: (Settings) -> Settings) : (Settings) -> Unit {
    override fun invoke(settings: Settings) {
        val changed = change(settings)
        if (changed != settings) viewModel.updateSettings(changed)
    }
}

class `ControlledSitesViewModel$lockBrowserToggle$1`(viewModel: ControlledSitesViewModel, completion: Continuation<*>?) : SettingsRead(viewModel)

class `ControlledSitesViewModel$lockBrowserToggle$2`(viewModel: ControlledSitesViewModel, checked: Boolean) :
    SettingsWrite(viewModel, { it.copy(blockAds = checked) })

class `ControlledSitesViewModel$blockSearchToggle$1`(viewModel: ControlledSitesViewModel, completion: Continuation<*>?) : SettingsRead(viewModel)

class `ControlledSitesViewModel$blockSearchToggle$2`(viewModel: ControlledSitesViewModel, checked: Boolean) :
    SettingsWrite(viewModel, { it.copy(blockTracking = checked) })

class `ControlledSitesViewModel$lockTheWholePlayerToggle$1`(viewModel: ControlledSitesViewModel, completion: Continuation<*>?) : SettingsRead(viewModel)

class `ControlledSitesViewModel$lockTheWholePlayerToggle$2`(viewModel: ControlledSitesViewModel, checked: Boolean) :
    SettingsWrite(viewModel, { it.copy(blockPopups = checked) })

class `ControlledSitesViewModel$parentControlToggle$1`(viewModel: ControlledSitesViewModel, completion: Continuation<*>?) : SettingsRead(viewModel)

class `ControlledSitesViewModel$parentControlToggle$2`(viewModel: ControlledSitesViewModel, checked: Boolean) :
    SettingsWrite(viewModel, { it.copy(saveOpenedTasOnExit = checked) })
