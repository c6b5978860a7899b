/*
 * Holds a shipment's delivery instructions read from JSON: driver release, leave-at choice and
 * options, authorization waivers, security codes and a customer note. Every property has a
 * default, so a missing key leaves an empty string, false or an empty list. The three nullable
 * strings can also hold null.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped rather than failing. The annotated keys, not the Kotlin names, do
 * the mapping: authorizationsWaivedForASR reads authorizationWaivedForASR.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryInstructions(
        @field:JsonProperty("allowDriverRelease")
        val allowDriverRelease: String = "",
        @field:JsonProperty("applyToAllShipments")
        val applyToAllShipments: Boolean = false,
        @field:JsonProperty("applyToAllShipmentsEligible")
        val applyToAllShipmentsEligible: Boolean = false,
        @field:JsonProperty("authorizationWaivedForASR")
        var authorizationsWaivedForASR: Boolean = false,
        @field:JsonProperty("authorizationWaivedForEDN")
        val authorizationWaivedForEDN: Boolean = false,
        @field:JsonProperty("leaveAtCode")
        val leaveAtCode: String = "",
        @field:JsonProperty("leaveAtDescription")
        val leaveAtDescription: String = "",
        @field:JsonProperty("leaveAtOptions")
        val leaveAtOptions: List<LeaveAtOption> = listOf(),
        @field:JsonProperty("processEDN")
        val processEDN: String = "",
        @field:JsonProperty("securityCode")
        val securityCode: String? = "",
        @field:JsonProperty("shipperRestrictionExists")
        val shipperRestrictionExist: Boolean = false,
        @field:JsonProperty("plaintextSecurityCode")
        val plaintextSecurityCode: String? = "",
        @field:JsonProperty("customerInstruction")
        val customerInstruction: String? = ""
)
