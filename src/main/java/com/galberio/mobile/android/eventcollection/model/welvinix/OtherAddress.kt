/*
 * Puts an Address under the "address" key, for WelviNix's "otherAddress" slot.
 */
package com.galberio.mobile.android.eventcollection.model.welvinix

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * It has the same shape as UAPAddress, but being a distinct type keeps the slot apart.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class OtherAddress(
    @field:JsonProperty("address") val address: Address? = null
)
