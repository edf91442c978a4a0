/*
 * Supplies an activity's default ViewModel creation extras as a function, read afresh on every
 * invocation.
 */
package com.tv.browser.open.iptv.player

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: ComponentActivity) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
