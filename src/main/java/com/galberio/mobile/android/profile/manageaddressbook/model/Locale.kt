/*
 * Country and language pair that is sent inside GetEnrollmentsRequest and built by
 * createMCRequest.
 */
package com.galberio.mobile.android.profile.manageaddressbook.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Null or empty fields are left out when written, so a locale with both fields unset is written as
 * an empty object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Locale(
    @field:JsonProperty("Country")
    var country: String? = null,
    @field:JsonProperty("Language")
    var language: String? = null
)
