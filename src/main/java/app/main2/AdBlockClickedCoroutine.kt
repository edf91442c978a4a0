package app.main2

internal class AdBlockClickedCoroutine(private val viewModel: MainFragmentViewModel) {
	/**
	 * Only reads the current settings; nothing is changed here.
	 */
	suspend operator fun invoke() = viewModel.settingsRepository.get()
}
