/*
 * Holds the service level, charge description and category for a UPS Premier shipment, read from
 * JSON by Jackson. The fields are nullable and mutable but start as empty strings.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on read, and null or empty values are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpsPremierInfo(
    @field:JsonProperty("serviceLevelCode")
    var serviceLevelCode: String? = "",
    @field:JsonProperty("serviceChargeDescTxt")
    var serviceChargeDescTxt: String? = "",
    @field:JsonProperty("upsPremierCategory")
    var upsPremierCategory: String? = ""
)
