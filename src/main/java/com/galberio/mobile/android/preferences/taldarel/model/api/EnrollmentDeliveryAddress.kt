/*
 * Maps an enrollment's delivery address to and from JSON with Jackson, each field under its own
 * name.
 */
package com.galberio.mobile.android.preferences.taldarel.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY skips blank strings when writing, so an all-default address writes as {}, and
 * ignoreUnknown lets reads pass over fields this class lacks.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class EnrollmentDeliveryAddress(
    @JsonProperty("addressLine1")
    val addressLine1: String = "",
    @JsonProperty("state")
    val state: String = "",
    @JsonProperty("country")
    val country: String = "",
    @JsonProperty("city")
    val city: String = "",
    @JsonProperty("postalCode")
    val postalCode: String = ""
)
