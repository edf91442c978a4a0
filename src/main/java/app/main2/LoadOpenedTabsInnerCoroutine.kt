package app.main2

import kotlin.coroutines.Continuation

internal class LoadOpenedTabsInnerCoroutine(private val viewModel: MainViewModel) : suspend () -> Unit {
	/** The form the Java callers build, with the completion that a suspend lambda carries. */
	constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

	override suspend fun invoke() {
		// Clears every stored tab; nothing is loaded.
		viewModel.tabRepository.clearTabs()
	}
}
