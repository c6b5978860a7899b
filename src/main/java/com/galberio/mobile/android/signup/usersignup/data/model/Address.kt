/*
 * Holds a postal address that Jackson maps to and from JSON, with every field defaulting to an
 * empty string so a partial payload still builds.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown incoming keys are dropped, and fields left as empty strings are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Address(
    @JsonProperty("addressLine1")
    val addressLine1: String = "",

    @JsonProperty("addressLine2")
    val addressLine2: String = "",

    @JsonProperty("addressLine3")
    val addressLine3: String = "",

    @JsonProperty("city")
    val city: String = "",

    @JsonProperty("state")
    val state: String = "",

    @JsonProperty("country")
    val country: String = "",

    @JsonProperty("postalCode")
    val postalCode: String = ""
)
