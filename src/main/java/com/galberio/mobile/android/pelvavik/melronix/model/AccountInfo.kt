/*
 * Maps an account number and country code to the JSON keys AccountNumber and CountryCode.
 */
package com.galberio.mobile.android.pelvavik.melronix.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when reading; empty strings are dropped when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AccountInfo(
        @field:JsonProperty(value = "AccountNumber")
        val accountNumber: String,

        @field:JsonProperty(value = "CountryCode")
        val countryCode: String
)
