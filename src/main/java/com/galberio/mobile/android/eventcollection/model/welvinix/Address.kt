/*
 * Holds an optional postal address for Jackson to map. Unknown JSON keys are skipped when reading,
 * and null or empty strings are left out when writing.
 */
package com.galberio.mobile.android.eventcollection.model.welvinix

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * OtherAddress and UAPAddress both nest this type under "address". An Address whose fields are all
 * null still writes as {}, because NON_EMPTY drops a nested object only when it is null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Address(
    @field:JsonProperty("line1") val line1: String? = null,
    @field:JsonProperty("line2") val line2: String? = null,
    @field:JsonProperty("line3") val line3: String? = null,
    @field:JsonProperty("municipalityName") val municipalityName: String? = null,
    @field:JsonProperty("stateProvinceCode") val stateProvinceCode: String? = null,
    @field:JsonProperty("postalCode") val postalCode: String? = null,
    @field:JsonProperty("countryCode") val countryCode: String? = null
)
