package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Amount is a Double here, so a JSON amount with cents keeps its fraction.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PUBLISHEDCHARGE(
  @JsonProperty("amount")
  val amount: Double = 0.0,
  @JsonProperty("chargeType")
  val chargeType: ChargeType = ChargeType()
)
