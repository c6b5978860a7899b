/*
 * Requester contact details nested inside CancelDeliveryRequest under requesterContactInfo.
 */
package com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All four fields default to empty strings, so blank ones, such as a missing phone extension, are
 * dropped from the JSON rather than sent empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RequestContactInfo(
    @field:JsonProperty("name") val name: String = "",
    @field:JsonProperty("emailAddress") val emailAddress: String = "",
    @field:JsonProperty("telephone") val telephone: String = "",
    @field:JsonProperty("phoneExt") val phoneExt: String = ""
)
