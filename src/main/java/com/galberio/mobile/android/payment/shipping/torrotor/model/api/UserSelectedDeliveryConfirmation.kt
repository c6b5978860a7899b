/*
 * Carries the class name and string value of a delivery-confirmation choice read from JSON, and
 * absent keys become empty strings.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON keys are ignored, and empty strings are omitted when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UserSelectedDeliveryConfirmation(
    @JsonProperty("className")
    val className: String = "",
    @JsonProperty("stringValue")
    val stringValue: String = ""
)
