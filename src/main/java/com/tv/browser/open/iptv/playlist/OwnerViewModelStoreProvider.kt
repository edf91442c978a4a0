/*
 * Resolves the ViewModelStore from whatever owner the producer returns, at the moment it is
 * invoked.
 */
package com.tv.browser.open.iptv.playlist

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
