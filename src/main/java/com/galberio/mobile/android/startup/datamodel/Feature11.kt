/*
 * Maps a JSON object holding a guest-shipping flag and an optional list of country strings.
 */
package com.galberio.mobile.android.startup.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * countryList stays null when its key is absent, and a null or empty list is left out on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Feature11(@JsonProperty("GuestShippingEnabled") val guestShippingEnabled: Boolean = false,
                     @JsonProperty("countryList") val countryList: List<String>? = null)
