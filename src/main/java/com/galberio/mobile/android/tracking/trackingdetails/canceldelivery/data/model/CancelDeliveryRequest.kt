/*
 * Cancel-delivery request body holding request and inquiry types, the iobb string and requester
 * contact details.
 */
package com.galberio.mobile.android.tracking.trackingdetails.canceldelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * iobb may be null or empty, and NON_EMPTY omits it either way; the contact info is written under
 * the key requesterContactInfo, not the property name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CancelDeliveryRequest(
    @field:JsonProperty("requestType") val requestType: String = "",
    @field:JsonProperty("inquiryType") val inquiryType: String = "",
    @field:JsonProperty("iobb") val iobb: String? = "",
    @field:JsonProperty("requesterContactInfo") val requestContactInfo: RequestContactInfo = RequestContactInfo()
)
