package app.main2

import kotlin.coroutines.Continuation
import com.tv.browser.open.common.model.Settings
import kotlinx.coroutines.flow.Flow

/**
 * 从仓库加载设置
 */
internal class ObserveSettingsCoroutine(private val viewModel: MainViewModel) : suspend () -> Flow<Settings> {
	/** The form the Java callers build, with the completion that a suspend lambda carries. */
	constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

	/**
	 * Calls loadSettings once per invocation and returns its result unchanged.
	 */
	override suspend fun invoke() = viewModel.settingsRepository.loadSettings()
}
