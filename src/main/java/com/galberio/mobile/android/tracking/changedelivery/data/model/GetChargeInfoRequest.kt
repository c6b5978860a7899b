/*
 * Carries a charge-information request for JSON, with strings and the ratingRequest list
 * defaulting to empty and source to a fixed code.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY drops null, empty-string and empty-list fields when writing, so unset defaults never
 * appear; source stays unless set empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetChargeInfoRequest(
    @JsonProperty("addressToken") val addressToken: String? = "",
    @JsonProperty("clientIP") val clientIP: String? = "",
    @JsonProperty("consigneeAddressCountryCode") val consigneeAddressCountryCode: String? = "",
    @JsonProperty("consigneeAddressZipCode") val consigneeAddressZipCode: String? = "",
    @JsonProperty("infoNoticeNumber") val infoNoticeNumber: String? = "",
    @JsonProperty("inquiryType") val inquiryType: String? = "",
    @JsonProperty("ratingRequest") val ratingRequest: List<RatingRequest> = ArrayList(),
    @JsonProperty("source") val source: String = "XK"
)
