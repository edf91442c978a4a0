@file:JvmName("ScreenAliases")

package app.base2

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import di2.AppComponent

/*
 * The names under which some screens read the base classes' members: the app component, the
 * view-model factory and the binding.
 */

fun BaseFragment.appComponent(): AppComponent = appProvider

fun BaseFragment.getAppComponent(): AppComponent = appProvider

@get:JvmName("appComponentOf")
val BaseActivity.appComponent: AppComponent
    get() = appProvider

fun BaseActivity.getAppComponent(): AppComponent = appProvider

fun BaseActivity.getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

/** The binding as the type the caller names. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> BindingFragment<*>.binding(): T = getBinding() as T

fun BaseActivity.getAppProvider(): AppComponent = appProvider

fun BaseFragment.getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

/** The binding under the short name that the search screen reads it by. */
val <B : ViewBinding> BindingActivity<B>.b: B
    get() = getBinding()
