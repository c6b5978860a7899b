/*
 * Carries an account number, nickname, country code, return target and email address, each
 * defaulting to an empty string.
 */
package com.galberio.mobile.android.pelvavik.melronix.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class SharedSessionRequest (
        @field:JsonProperty("accountNumber")
        val accountNumber: String ="",
        @field:JsonProperty("accountNickName")
        val accountNickName: String? = "",
        @field:JsonProperty("countryCode")
        val countryCode: String ="",
        @field:JsonProperty("returnTo")
        val returnTo: String = "",
        @field:JsonProperty("emailAddress")
        val emailAddress: String = ""
)
