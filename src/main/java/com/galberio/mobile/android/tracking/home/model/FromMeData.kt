package com.galberio.mobile.android.tracking.home.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Model to hold from me response data
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FromMeData(
    @field:JsonProperty("trackingNumber")
    val trackingNumber: String = "",

    @field:JsonProperty("type")
    val type: String = "",

    @field:JsonProperty("currentStatusCode")
    val currentStatusCode: String = "",

    @field:JsonProperty("currentStatusDescription")
    val currentStatusDescription: String = "",

    @field:JsonProperty("deliveryDateType")
    val deliveryDateType: String = "",

    @field:JsonProperty("dateValue")
    val dateValue: String = "",

    @field:JsonProperty("shipToAddress")
    val shipToAddress: ShipToAddressData? = null,

    @field:JsonProperty("shipFromAddress")
    val shipFromAddress: ShipToAddressData? = null,

    @field:JsonProperty("deliveryInstructionsAddEligible")
    val deliveryInstructionsAddEligible: Boolean = false,

    @field:JsonProperty("deliveryInstructionsChangeEligible")
    val deliveryInstructionsChangeEligible: Boolean = false,

    @field:JsonProperty("shipmentReleaseAuthorized")
    val shipmentReleaseAuthorized: Boolean = false,

    @field:JsonProperty("consolidatedDcoEligibility")
    val consolidatedDcoEligibility: Boolean = false,

    @field:JsonProperty("securityCodeEligible")
    val securityCodeEligible: String = "",

    @field:JsonProperty("securityCodeExists")
    val securityCodeExists: String = "",

    @field:JsonProperty("shippedDate")
    val shippedDate: String = "",

    @field:JsonProperty("packageCount")
    val packageCount: String = "",

    @field:JsonProperty("formsgroupID")
    val formGroupId: String = "",


    @Transient
    var isSelected: Boolean = false)
