/*
 * Holds the single string mapped from the JSON key "DCISType"; a null or empty value is left out
 * when serializing.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryConfirmation(
    @field:JsonProperty("DCISType")
    val dcisType: String? = ""

)
