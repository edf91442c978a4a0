package app.home

import app.base2.BaseFragment

/* The base fragment's app component and view-model factory under the names the Movies & TV page calls. */

fun BaseFragment.getAppProvider() = appProvider

fun BaseFragment.getViewModelFactory() = viewModelFactory
