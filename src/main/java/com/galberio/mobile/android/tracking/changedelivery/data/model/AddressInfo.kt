/*
 * Carries one postal address record as thirteen optional strings read from and written to JSON by
 * Jackson. It covers address lines, city, state, postal and country codes, floor, names and
 * location identifiers. Every property is nullable yet defaults to an empty string, so a missing
 * key and an explicit null give different values.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * On write, NON_EMPTY omits every property that is null or empty, so neither the default nor a
 * null appears in output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AddressInfo(
        @field:JsonProperty(value = "addressLine1")
        val addressLine1: String? = "",
        @field:JsonProperty(value = "addressLine2")
        val addressLine2: String? = "",
        @field:JsonProperty(value = "addressLine3")
        val addressLine3: String? = "",
        @field:JsonProperty(value = "city")
        val city: String? = "",
        @field:JsonProperty(value = "state")
        val state: String? = "",
        @field:JsonProperty(value = "postalCode")
        val postalCode: String? = "",
        @field:JsonProperty(value = "countryCode")
        val countryCode: String? = "",
        @field:JsonProperty(value = "buildingFloor")
        val buildingFloor: String? = "",
        @field:JsonProperty(value = "publicLocationId")
        val publicLocationId: String? = "",
        @field:JsonProperty(value = "firstName")
        val firstName: String? = "",
        @field:JsonProperty(value = "lastName")
        val lastName: String? = "",
        @field:JsonProperty(value = "activitySLICNumber")
        val activitySLICNumber: String? = "",
        @field:JsonProperty(value = "streetAddressParsedIndicator")
        val streetAddressParsedIndicator: String? = ""
)
