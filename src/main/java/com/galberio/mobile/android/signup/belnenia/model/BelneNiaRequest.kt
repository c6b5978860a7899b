/*
 * Holds the JSON request body that pairs an AddressInformation with a use-original-address flag
 * and three optional strings, serialized by Jackson through the field annotations.
 */
package com.galberio.mobile.android.signup.belnenia.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.signup.addaddress.data.model.AddressInformation

/**
 * Include.ALWAYS writes every property even when null or empty, so a cleared field is still sent;
 * the flag defaults to true, the strings to empty, and the four vars can be reassigned after
 * construction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.ALWAYS)
@Keep
data class BelneNiaRequest(
    @field:JsonProperty("enrollmentInformation")
    val enrollmentInformation: AddressInformation = AddressInformation(),
    @field:JsonProperty("useOriginalAddress")
    var useOriginalAddress: Boolean? = true,
    @field:JsonProperty("ipAddress")
    var ipAddress: String? = "",
    @field:JsonProperty("blackBox")
    var blackBox: String? = "",
    @field:JsonProperty("version")
    var version: String? = ""
)
