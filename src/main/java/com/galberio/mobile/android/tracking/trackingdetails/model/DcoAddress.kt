/*
 * Holds a postal address decoded by Jackson, where every field defaults to an empty string or
 * list, so a missing JSON key yields empty values instead of null.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading, and NON_EMPTY leaves empty strings and lists out when
 * writing, so a default instance writes none of these fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DcoAddress(
    @JsonProperty("addressLine")
    val addressLine: List<String> = emptyList(),

    @JsonProperty("city")
    val city: String = "",

    @JsonProperty("countryCode")
    val countryCode: String = "",

    @JsonProperty("postalCode")
    val postalCode: String = "",

    @JsonProperty("stateOrProvince")
    val stateOrProvince: String = "",

    @JsonProperty("customerName")
    val customerName: String = "",

    @JsonProperty("attentionName")
    val attentionName: String = ""
)
