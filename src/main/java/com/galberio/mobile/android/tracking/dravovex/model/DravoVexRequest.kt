/*
 * Holds the body of a tracking inquiry as a Jackson-bound data class, carrying the tracking
 * number, contact details, neighbor and consignee addresses and request flags; callers build it
 * with named arguments and set only the fields they need.
 */
package com.galberio.mobile.android.tracking.dravovex.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY drops null and empty-string properties when writing JSON, so the "" defaults below are
 * left out unless a caller sets a value, while source ("XK") is written by default; unknown
 * properties in incoming JSON are ignored instead of failing.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class DravoVexRequest(
    @JsonProperty("inquiryType")
    val inquiryType: String? = "",

    @JsonProperty("trackingNumber")
    val trackingNumber: String? = "",

    @JsonProperty("neighborAddress")
    val neighborAddress: NeighborAddress? = NeighborAddress(),

    @JsonProperty("requestType")
    val requestType: String? = "",

    @JsonProperty("source")
    val source: String? = "XK",

    @JsonProperty("trackingNumberInitiated")
    val trackingNumberInitiated: Boolean? = false,

    @JsonProperty("maybeFraudSupported")
    val maybeFraudSupported: Boolean? = false,

    @JsonProperty("phoneNumber")
    val phoneNumber: String? = "",

    @JsonProperty("phoneExt")
    val phoneExt: String? = "",

    @JsonProperty("emailAddress")
    val emailAddress: String? = "",

    @JsonProperty("cancelExistingRequest")
    val cancelExistingRequest: Boolean? = null,

    @JsonProperty("nameOrCompanyName")
    val nameOrCompanyName: String? = "",

    @JsonProperty("iobb")
    val iobb: String? = "",

    @JsonProperty("consigneeAddress")
    val consigneeAddress: ConsigneeAddress? = null,

    @JsonProperty("consigneeAddressCountryCode")
    val consigneeAddressCountryCode: String? = "",

    @JsonProperty("consigneeAddressZipCode")
    val consigneeAddressZipCode: String? = ""
)
