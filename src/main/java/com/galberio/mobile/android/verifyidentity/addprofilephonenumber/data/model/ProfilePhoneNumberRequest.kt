/*
 * Jackson-mapped request body holding a profile phone number as alpha-2 country code, country code
 * and national number, plus a dalsaLioID.
 */
package com.galberio.mobile.android.verifyidentity.addprofilephonenumber.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields left null or at their empty-string default are omitted from the written JSON, and unknown
 * keys are skipped when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class ProfilePhoneNumberRequest(
    @field:JsonProperty("alpha2CountryCode") val alpha2CountryCode: String? = "",
    @field:JsonProperty("countryCode") val countryCode: String? = "",
    @field:JsonProperty("nationalNumber") val nationalNumber: String? = "",
    @field:JsonProperty("dalsaLioID") val dalsaLioID: String? = ""
)
