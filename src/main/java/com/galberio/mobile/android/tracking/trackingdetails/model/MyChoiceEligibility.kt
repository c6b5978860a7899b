/*
 * Holds the shipment-level eligibility data that Jackson reads from JSON: a list of accessorial
 * codes, two nested eligibility maps and a shipper-restriction flag. Each property has a default,
 * so the class also builds with no arguments.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped on reading, and on writing an empty accessorials list is left out.
 * The keys here are camelCase, unlike the PascalCase keys in the sibling models.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MyChoiceEligibility(

        @field:JsonProperty(value = "accessorials") val accessorials: List<String> = emptyList(),
        @field:JsonProperty(value = "commonEligibilityMap") val commonEligibilityMap: CommonEligibilityMap = CommonEligibilityMap(),
        @field:JsonProperty(value = "displayEligibilityMap") val displayEligibilityMap: DisplayEligibilityMap = DisplayEligibilityMap(),
        @field:JsonProperty(value = "shipperRestrictionExists") val shipperRestrictionExists: Boolean = false
)
