package app.base2

/**
 * launchTask as the Movies & TV page calls it: the block's result goes to failBlock (the page's
 * name for the callback that shows the loaded list).
 */
fun <T> BaseViewModel.launchTask(block: suspend () -> T, failBlock: (T) -> Unit) = launchTask(block, onSuccess = failBlock)
