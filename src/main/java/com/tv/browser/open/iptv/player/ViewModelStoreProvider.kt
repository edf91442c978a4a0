/*
 * Returns the given activity's ViewModelStore as a function, for lazy view-model lookups scoped to
 * that activity.
 */
package com.tv.browser.open.iptv.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
