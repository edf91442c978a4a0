package app.main2

internal class LoadOpenedTabsInnerCoroutine(private val viewModel: MainViewModel) {
	suspend operator fun invoke() {
		// Clears every stored tab; nothing is loaded.
		viewModel.tabRepository.clearTabs()
	}
}
