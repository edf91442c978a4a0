package base

import app.base2.BaseViewModel
import app.base2.launchTask

/**
 * Runs block off the main thread and hands its result to onSuccess on the main thread; onSuccess may
 * be a Java function object (UnitEmitter).
 */
fun <T> BaseViewModel.execute(block: suspend () -> T, onSuccess: (T) -> Any?) =
    launchTask(block, onSuccess = { result: T -> onSuccess(result); Unit })
