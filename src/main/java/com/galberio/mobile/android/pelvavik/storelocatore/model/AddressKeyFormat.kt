/*
 * Holds one address as read from JSON, with each property bound to a capitalized JSON key by
 * Jackson; every field is nullable and defaults to null when its key is absent.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class AddressKeyFormat (

    @JsonProperty(value = "ConsigneeName")
    val consigneeName: String? = null,

    @JsonProperty(value = "AddressLine")
    val addressLine: String? = null,

    @JsonProperty(value = "PoliticalDivision2")
    val politicalDivision2: String? = null,

    @JsonProperty(value = "PoliticalDivision1")
    val politicalDivision1: String? = null,

    @JsonProperty(value = "PostcodePrimaryLow")
    val postcodePrimaryLow: String? = null,

    @JsonProperty(value = "CountryCode")
    val countryCode: String? = null

)
