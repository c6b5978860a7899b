/*
 * Wraps the request under one top-level key, so the JSON reads
 * {"ProfileMakeDefaultBasicAccountRequest": {"AccountKey": ...}} instead of a bare account key.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ProfileMakeDefaultBasicAccountRequestContainer(
    @JsonProperty("ProfileMakeDefaultBasicAccountRequest") val request:ProfileMakeDefaultBasicAccountRequest
)
