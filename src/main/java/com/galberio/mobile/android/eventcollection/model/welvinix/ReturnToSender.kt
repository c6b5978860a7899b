/*
 * Carries a reason code, reason text, extra details and a phone number, nested under WelviNix's
 * "returnToSender" key.
 */
package com.galberio.mobile.android.eventcollection.model.welvinix

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All four fields are plain strings that Jackson copies as-is. Any that are null or empty are
 * dropped from the written JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReturnToSender(
    @field:JsonProperty("reasonCode") val reasonCode: String? = null,
    @field:JsonProperty("reasonText") val reasonText: String? = null,
    // The return's details as the return-to-sender job reports them.
    @field:JsonProperty("additionalInfo") val additionalInfo: String? = null,
    @field:JsonProperty("phoneNumber") val phoneNumber: String? = null
)
