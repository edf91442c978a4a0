package app.main2

import androidx.lifecycle.MutableLiveData
import app.base2.BaseViewModel
import app.base2.launchTask

/** launchTask with the success callback under the name the main screen passes it by. */
@JvmName("launchTaskWithCallback")
@Suppress("UNCHECKED_CAST")
fun <T> BaseViewModel.launchTask(block: suspend () -> T, callback: Function1<*, *>) {
    BaseViewModel.launchTask(this, block as Function1<*, *>, null, null, callback, null, 22, null)
}

/** Runs block off the main thread in the view model's scope. */
fun BaseViewModel.launch(block: suspend () -> Unit) = launchTask(block)

/** Sets the value; the main thread's form. */
fun <T> MutableLiveData<T>.update(value: T) {
    this.value = value
}
