/*
 * Records the chosen option, a delivery date and up to three destination blocks. DCWADetails nests
 * it under "welviNix".
 */
package com.galberio.mobile.android.eventcollection.model.welvinix

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * deliveryDate is a String, so Jackson copies it without parsing or formatting it as a date.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class WelviNix(
    @field:JsonProperty("optionSelected") val optionSelected: String? = null,
    @field:JsonProperty("deliveryDate") val deliveryDate: String? = null,
    @field:JsonProperty("uapAddress") val uapAddress: UAPAddress? = null,
    @field:JsonProperty("otherAddress") val otherAddress: OtherAddress? = null,
    @field:JsonProperty("returnToSender") val returnToSender: ReturnToSender? = null
)
