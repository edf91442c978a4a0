/*
 * Immutable pair of a last-updated string and a description, kept by @Keep.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class RemoteInfoData(val lastUpdated: String, val description: String)
