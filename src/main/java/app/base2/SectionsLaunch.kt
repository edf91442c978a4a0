package app.base2

/**
 * launchTask as the Movies & TV page calls it: the block's result goes to failBlock (the page's
 * name for the callback that shows the loaded list).
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchTask(block: suspend () -> T, failBlock: Function1<T, *>) =
    BaseViewModel.launchTask(this, block as Function1<*, *>, null, null, failBlock, null, 22, null)
