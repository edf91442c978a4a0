/*
 * Holds several page URLs and the news data together as one immutable value, and @Keep stops code
 * shrinking from removing it.
 */
package com.tv.browser.open.common.model

import androidx.annotation.Keep

@Keep
data class Data(
    val termsOfServiceUrl: String,
    val privacyPolicyUrl: String,
    val cookiesPolicyUrl: String,
    val aboutRewardUrl: String,
    val popularUrl: String,
    val gamesUrl: String,
    val moviesTvUrl: String,
    val news: NewsData
)
