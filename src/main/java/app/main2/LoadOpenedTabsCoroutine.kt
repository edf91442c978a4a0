package app.main2

/**
 * 从仓库获取所有保存的标签状态。
 */
internal class LoadOpenedTabsCoroutine(private val viewModel: MainViewModel) {
	/**
	 * Only reads; the stored tabs are left as they are.
	 */
	suspend operator fun invoke() = viewModel.tabRepository.getTabs()
}
