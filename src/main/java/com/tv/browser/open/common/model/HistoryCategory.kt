/*
 * Immutable single-field value holding a history category's title.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class HistoryCategory(val title: String)
