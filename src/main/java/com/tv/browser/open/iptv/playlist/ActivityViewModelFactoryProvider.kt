/*
 * Yields the host activity's default ViewModel factory; requireActivity throws if the fragment is
 * not attached when invoked.
 */
package com.tv.browser.open.iptv.playlist

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
