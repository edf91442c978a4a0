package app.home

import app.base2.BaseFragment

/* The base fragment's app component and view-model factory under the names the Movies & TV page calls. */

fun BaseFragment.getAppProvider() = appProvider

fun BaseFragment.getViewModelFactory() = viewModelFactory

/** registerForActivityResult for the page's result callback, which Java writes against the raw ActivityResultCallback. */
@Suppress("UNCHECKED_CAST")
fun <I, O> androidx.fragment.app.Fragment.registerForActivityResult(
    contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
    callback: androidx.activity.result.ActivityResultCallback<*>
) = registerForActivityResult(contract, callback as androidx.activity.result.ActivityResultCallback<O>)
