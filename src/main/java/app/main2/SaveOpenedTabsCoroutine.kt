package app.main2

internal class SaveOpenedTabsCoroutine(private val viewModel: MainViewModel) {
	suspend operator fun invoke() {
		// Clears every stored tab; nothing is written.
		viewModel.tabRepository.clearTabs()
	}
}
