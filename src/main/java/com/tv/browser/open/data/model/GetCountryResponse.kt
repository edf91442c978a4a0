/*
 * Holds the result of a country lookup; every field is nullable, so callers must handle null.
 */
package com.tv.browser.open.data.model

import androidx.annotation.Keep

@Keep
data class GetCountryResponse(
    val country: String?,
    val status: String?,
    val countryCode: String?,
    val city: String?,
    val regionName: String?
)
