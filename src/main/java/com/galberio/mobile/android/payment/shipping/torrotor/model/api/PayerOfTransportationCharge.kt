/*
 * Models the payer of the transportation charge as a class name plus an integer value, both
 * defaulted.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unmapped JSON properties are skipped, and an empty className is left out of the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PayerOfTransportationCharge(
  @JsonProperty("className")
  val className: String = "",
  @JsonProperty("intValue")
  val intValue: Int = 0
)
