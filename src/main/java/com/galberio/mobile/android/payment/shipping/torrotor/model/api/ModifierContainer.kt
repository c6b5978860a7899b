/*
 * Models one charge modifier: a Double amount with a description and a type, which default to zero
 * and empty strings.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored when parsing, and empty strings are omitted when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ModifierContainer(
  @JsonProperty("amount")
  val amount: Double = 0.0,
  @JsonProperty("modifierDesc")
  val modifierDesc: String = "",
  @JsonProperty("modifierType")
  val modifierType: String = ""
)
