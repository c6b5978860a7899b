/*
 * Holds a pickup's charge breakdown as mutable, nullable fields that Jackson maps by the listed
 * JSON keys. Nothing is computed here: total is not derived from the base charge, surcharges or
 * tax, and holds only what was parsed or set.
 */
package com.galberio.mobile.android.universal.search.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped on read, and null or empty-string fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PickupChargeInfo(
    @JsonProperty("baseCharge")
    var baseCharge: Double? = null,
    @JsonProperty("baseChargeBrilevikCode")
    var baseChargeBrilevikCode: String? = null,
    @JsonProperty("residentialSurcharge")
    var residentialSurcharge: Double? = null,
    @JsonProperty("areaSurcharge")
    var areaSurcharge: Double? = null,
    @JsonProperty("fuelSurcharge")
    var fuelSurcharge: Double? = null,
    @JsonProperty("saturdayStopSurcharge")
    var saturdayStopSurcharge: Double? = null,
    @JsonProperty("saturdayStopSurchargeBrilevikCode")
    var saturdayStopSurchargeBrilevikCode: String? = null,
    @JsonProperty("totalTax")
    var totalTax: Double? = null,
    @JsonProperty("total")
    var total: Double? = null,
    @JsonProperty("currencyCode")
    var currencyCode: String? = null
)
