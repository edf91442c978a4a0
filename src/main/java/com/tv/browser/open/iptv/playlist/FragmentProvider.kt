/*
 * Wraps a fragment as a function that always returns it.
 */
package com.tv.browser.open.iptv.playlist

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke() = fragment
}
