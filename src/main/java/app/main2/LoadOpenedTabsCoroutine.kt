package app.main2

import kotlin.coroutines.Continuation
import com.tv.browser.open.common.model.WebTabState

/**
 * 从仓库获取所有保存的标签状态。
 */
internal class LoadOpenedTabsCoroutine(private val viewModel: MainViewModel) : suspend () -> List<WebTabState> {
	/** The form the Java callers build, with the completion that a suspend lambda carries. */
	constructor(viewModel: MainViewModel, completion: Continuation<*>?) : this(viewModel)

	/**
	 * Only reads; the stored tabs are left as they are.
	 */
	override suspend fun invoke() = viewModel.tabRepository.getTabs()
}
