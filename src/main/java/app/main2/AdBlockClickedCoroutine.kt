package app.main2

import kotlin.coroutines.Continuation
import com.tv.browser.open.common.model.Settings

internal class AdBlockClickedCoroutine(private val viewModel: MainFragmentViewModel) : suspend () -> Settings {
	/** The form the Java callers build, with the completion that a suspend lambda carries. */
	constructor(viewModel: MainFragmentViewModel, completion: Continuation<*>?) : this(viewModel)

	/**
	 * Only reads the current settings; nothing is changed here.
	 */
	override suspend fun invoke() = viewModel.settingsRepository.get()
}
