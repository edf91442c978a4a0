/*
 * A suggestion title with its creation time.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class Suggestion(
    val title: String,
    val time: Long
) {
    companion object {
        /**
         * Stamps the title with the current time in epoch milliseconds.
         */
        fun build(title: String) = Suggestion(title, System.currentTimeMillis())
    }
}
