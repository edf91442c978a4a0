package app.profile

import com.tv.browser.open.common.model.Settings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

class ObserveSettingsAction(private val viewModel: ProfileViewModel) : suspend () -> Flow<Settings> {
  /** The form the Java caller builds, with the completion that a suspend lambda carries. */
  constructor(viewModel: ProfileViewModel, completion: Continuation<*>?) : this(viewModel)

  /**
   * The settings as the repository's flow, so the screen follows each change.
   */
  override suspend operator fun invoke(): Flow<Settings> = viewModel.settingsRepository.loadSettings()
}
