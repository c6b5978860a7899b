/*
 * Holds details of a delivery photo that Jackson maps to and from JSON; each property is bound to
 * its JSON key through its backing field, and coordinates and distance are kept as strings.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the read. When writing, empty strings are
 * dropped, and since every string property defaults to empty, unset strings are left out of the
 * output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DeliveryPhoto(
    @field:JsonProperty("photoCaptureInd")
    val photoCaptureInd: String = "",
    @field:JsonProperty("photoDispositionCode")
    val photoDispositionCode: String = "",
    @field:JsonProperty("isNonPostalCodeCountry")
    val isNonPostalCodeCountry: Boolean = false,
    @field:JsonProperty("postalCode")
    val postalCode: String = "",
    @field:JsonProperty("imageLocationLatitude")
    val imageLocationLatitude: String = "",
    @field:JsonProperty("imageLocationLongitude")
    val imageLocationLongitude: String = "",
    @field:JsonProperty("deliveryAddressLocationLatitude")
    val deliveryAddressLocationLatitude: String = "",
    @field:JsonProperty("deliveryAddressLocationLongitude")
    val deliveryAddressLocationLongitude: String = "",
    @field:JsonProperty("distance")
    val distance: String = "",
    @field:JsonProperty("isProximityMapViewable")
    val isProximityMapViewable: Boolean = false
)
