/*
 * Holds a shipment's delivery-instruction settings, which Jackson maps to and from JSON and
 * Android can pass in a Parcel. Each @field:JsonProperty binds a backing field to the JSON key of
 * the same spelling. Every parameter has a default, so a missing key leaves an empty string, empty
 * list or false.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so leaveAtOptions elements must be parcelable.
 * Unknown JSON keys are skipped, and NON_EMPTY omits empty strings, the empty list and a null
 * customerInstruction.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentDeliveryInstructions(
    @field:JsonProperty("leaveAtCode") val leaveAtCode: String = "",
    @field:JsonProperty("leaveAtDescription") val leaveAtDescription: String = "",
    @field:JsonProperty("leaveAtOptions") val leaveAtOptions: List<LeaveAtOption> = emptyList(),
    @field:JsonProperty("leaveAtEligible") val leaveAtEligible: Boolean = false,
    @field:JsonProperty("ednEligible") val ednEligible: Boolean = false,
    @field:JsonProperty("ednShipperRestrictionExists") val ednShipperRestrictionExists: Boolean = false,
    @field:JsonProperty("ednExists") val ednExists: Boolean = false,
    @field:JsonProperty("securityCodeEligible") val securityCodeEligible: Boolean = false,
    @field:JsonProperty("securityCodeExists") val securityCodeExists: Boolean = false,
    @field:JsonProperty("driverReleaseEligible") val driverReleaseEligible: Boolean = false,
    @field:JsonProperty("driverReleaseExists") val driverReleaseExists: Boolean = false,
    @field:JsonProperty("processEDN") val processEDN: Boolean = false,
    @field:JsonProperty("allowDriverRelease") val allowDriverRelease: Boolean = false,
    @field:JsonProperty("applyToStandingOrder") val applyToStandingOrder: Boolean = false,
    @field:JsonProperty("customerInstruction") val customerInstruction: String? = ""
) : Parcelable
