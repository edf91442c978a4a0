/*
 * Yields the host activity's ViewModelStore so view models outlive the fragment; throws if
 * unattached when invoked.
 */
package com.tv.browser.open.iptv.playlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
