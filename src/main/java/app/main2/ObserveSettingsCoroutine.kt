package app.main2

/**
 * 从仓库加载设置
 */
internal class ObserveSettingsCoroutine(private val viewModel: MainViewModel) {
	/**
	 * Calls loadSettings once per invocation and returns its result unchanged.
	 */
	suspend operator fun invoke() = viewModel.settingsRepository.loadSettings()
}
