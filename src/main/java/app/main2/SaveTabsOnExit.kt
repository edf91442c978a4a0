package app.main2

import kotlin.coroutines.Continuation

/** Saves the open (regular) tabs, so that the next start opens them again. */
internal class SaveTabsOnExitCoroutine(private val viewModel: MainViewModel) : suspend () -> Unit {
    constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke() = viewModel.tabRepository.save(ArrayList(TabManager.tabs))
}

/** What the exit prompt runs once the tabs are saved: the exit action. */
internal typealias SaveTabsOnExitCallback = InvokeFunctionAction

/** What the toolbar's shield runs with the current settings: the ad-block toggle. */
internal typealias AdBlockClickedCallback = BlockAdsToggleLambda
