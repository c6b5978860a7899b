/*
 * Holds one postal address that Jackson reads from and writes to JSON, with each property bound to
 * the JSON key named in its annotation.
 */
package com.galberio.mobile.android.ship.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are ignored, and absent keys keep the defaults: empty strings, and false for
 * residential.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class Address(

    @field:JsonProperty(value = "contactName")
    val contactName: String? = "",

    @field:JsonProperty(value = "street") val street: String? = "",

    @field:JsonProperty(value = "addr2") val addr2: String? = "",

    @field:JsonProperty(value = "city") val city: String? = "",

    @field:JsonProperty(value = "state") val state: String? = "",

    @field:JsonProperty(value = "postalCode") val postalCode: String? = "",

    @field:JsonProperty(value = "country") val country: String? = "",

    @field:JsonProperty(value = "residential") val residential: Boolean? = false,

    @field:JsonProperty(value = "locationID") val locationID: String? = ""
)
