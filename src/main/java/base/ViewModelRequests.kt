package base

import app.base2.BaseViewModel
import app.base2.launchTask

/** Runs request off the main thread and hands its result to onSuccess on the main thread. */
fun <T> BaseViewModel.launchRequest(request: suspend () -> T, onSuccess: (T) -> Unit) =
    launchTask(request, onSuccess = onSuccess)
