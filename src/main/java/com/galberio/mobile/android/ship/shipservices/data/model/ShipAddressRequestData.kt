/*
 * Holds one postal address as JSON under the capitalized keys in the annotations, and is a
 * Parcelable so Android components can pass it; unknown incoming keys are ignored.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * NON_NULL drops only a null residentialAddressIndicator, so empty strings and an empty
 * addressLine are still written.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ShipAddressRequestData(
        @field:JsonProperty("AddressLine")
        var addressLine: List<String> = emptyList(),

        @field:JsonProperty("City")
        var city: String = "",

        @field:JsonProperty("StateProvinceCode")
        var stateProvinceCode: String = "",

        @field:JsonProperty("PostalCode")
        var postalCode: String = "",

        @field:JsonProperty("CountryCode")
        var countryCode: String = "",

        @field:JsonProperty("ResidentialAddressIndicator")
        var residentialAddressIndicator: String? = null

) : Parcelable
