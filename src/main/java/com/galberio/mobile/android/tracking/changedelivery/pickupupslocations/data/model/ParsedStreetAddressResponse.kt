/*
 * Maps a parsed street address from JSON, keeping only the street name; unknown keys are ignored,
 * and a null or empty name is left out when written.
 */
package com.galberio.mobile.android.tracking.changedelivery.pickupupslocations.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ParsedStreetAddressResponse(@JsonProperty("streetName")
                                       var streetName: String? = "")
