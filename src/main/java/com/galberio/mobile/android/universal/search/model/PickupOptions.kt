/*
 * Holds the options of a pickup or drop-off location search as a mutable record that Jackson reads
 * and writes, with JSON keys matching the property names. Every property is nullable and defaults
 * to null, so callers set only the options they need. The three dimensions are plain integers
 * whose unit is carried separately in linearUnitOfMeasurement.
 */
package com.galberio.mobile.android.universal.search.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * On reading, JSON keys not declared here are skipped rather than failing. On writing, null values
 * and empty strings are left out, so an instance with only length and width set serializes to just
 * those two keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PickupOptions(
    @field:JsonProperty("billingClassification") var billingClassification: String? = null,
    @field:JsonProperty("serviceCategory") var serviceCategory: String? = null,
    @field:JsonProperty("length") var length: Int? = null,
    @field:JsonProperty("width") var width: Int? = null,
    @field:JsonProperty("height") var height: Int? = null,
    @field:JsonProperty("linearUnitOfMeasurement") var linearUnitOfMeasurement: String? = null,
    @field:JsonProperty("allHavingShippingLabels") var allHavingShippingLabels: Boolean? = null,
    @field:JsonProperty("integratedModification") var integratedModification: Boolean? = null,
    @field:JsonProperty("onlyDocsOfNoCommercialValue") var onlyDocsOfNoCommercialValue: Boolean? = null,
    @field:JsonProperty("returnCityListIndicator") var returnCityListIndicator: Boolean? = null,
    @field:JsonProperty("ratedByCTC") var ratedByCTC: Boolean? = null,
    @field:JsonProperty("originLiftgateIndicator") var originLiftgateIndicator: Boolean? = null,
    @field:JsonProperty("hazMatIndicator") var hazMatIndicator: Boolean? = null,
    @field:JsonProperty("dropOffAtUPSFacilityAcc") var dropOffAtUPSFacilityAcc: Boolean? = null,
    @field:JsonProperty("holdForPickupAcc") var holdForPickupAcc: Boolean? = null,
    @field:JsonProperty("proximityIndicator") var proximityIndicator: Boolean? = null,
    @field:JsonProperty("isCTL") var isCTL: Boolean? = null,
    @field:JsonProperty("doYouWantNRFCodes") var doYouWantNRFCodes: Boolean? = null,
    @field:JsonProperty("heavyIndicator") var heavyIndicator: Boolean? = null,
    @field:JsonProperty("earlyPickup") var earlyPickup: Boolean? = null,
    @field:JsonProperty("premierIndicator") var premierIndicator: Boolean? = null
)
