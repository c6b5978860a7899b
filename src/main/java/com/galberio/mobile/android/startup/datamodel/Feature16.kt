/*
 * Maps a JSON object holding three optional strings: a game-enabled value, a gaming url and a
 * banner image url.
 */
package com.galberio.mobile.android.startup.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * deliveryDayGameEnabled is typed as a String rather than a Boolean, so its text must be compared;
 * empty values are left out on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Feature16(@JsonProperty("deliveryDayGameEnabled") val deliveryDayGameEnabled: String? = "",
                     @JsonProperty("gamingUrl") val gamingUrl: String? = "",
                     @JsonProperty("bannerImageUrl") val bannerImageUrl: String? = "")
