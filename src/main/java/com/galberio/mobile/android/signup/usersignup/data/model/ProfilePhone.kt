/*
 * Jackson-mapped phone number split into alpha-2 region, numeric country code and national number,
 * all nullable.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * nationalNumber is a Long because ten-digit numbers can exceed Int range.
 */
data class ProfilePhone(
    @JsonProperty("alpha2CountryCode")
    val alpha2CountryCode: String? = null,
    @JsonProperty("countryCode")
    val countryCode: Int? = null,
    @JsonProperty("nationalNumber")
    val nationalNumber: Long? = null
)
