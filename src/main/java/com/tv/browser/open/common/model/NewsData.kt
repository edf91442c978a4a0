/*
 * Seven strings, one for each NewsItem.Type section other than Undefined.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class NewsData(
    val world: String,
    val business: String,
    val enterntaiment: String,
    val technology: String,
    val sports: String,
    val science: String,
    val health: String
)
