/*
 * Holds an address read from JSON with lowercase keys, and it can be passed between Android
 * components as a Parcelable.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressInformation(
        @JsonProperty("addressLine") val addressLine: List<String> = emptyList(),
        @JsonProperty("city") val city: String = "",
        @JsonProperty("stateProvinceCode") val stateProvinceCode: String = "",
        @JsonProperty("postalCode") val postalCode: String = "",
        @JsonProperty("countryCode") val countryCode: String = "",
        @JsonProperty("customerName") val customerName: String = "",
        @JsonProperty("stateOrProvince") val stateOrProvince: String = ""
) : Parcelable
