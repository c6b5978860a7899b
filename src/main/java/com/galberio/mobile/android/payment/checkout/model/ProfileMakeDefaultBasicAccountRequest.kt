/*
 * Holds the single account key sent in the request body;
 * ProfileMakeDefaultBasicAccountRequestContainer nests it under its own JSON key when serialized.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ProfileMakeDefaultBasicAccountRequest(
    @JsonProperty("AccountKey") val accountKey : String,
)
