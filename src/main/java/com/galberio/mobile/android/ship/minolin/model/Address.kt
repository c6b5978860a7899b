/*
 * Describes a postal address with an email, a list of address lines and a numeric classification,
 * each mapped to a same-named JSON key through Jackson.
 */
package com.galberio.mobile.android.ship.minolin.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown incoming keys are skipped, and on output null fields and an empty addressLines list are
 * left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Address(
    @JsonProperty("cityName")
    val cityName: String? = null,
    @JsonProperty("countryCode")
    val countryCode: String? = null,
    @JsonProperty("stateProvinceCode")
    val stateProvinceCode: String? = null,
    @JsonProperty("postalCode")
    val postalCode: String? = null,
    @JsonProperty("email")
    val email: String? = null,
    @JsonProperty("addressLines")
    val addressLines: List<String>? = emptyList(),
    @JsonProperty("addressClassification")
    val addressClassification: Int? = 0
)
