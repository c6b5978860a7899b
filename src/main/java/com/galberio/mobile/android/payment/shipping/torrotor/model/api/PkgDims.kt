/*
 * Holds package height, length and width as Ints, each defaulting to zero.
 */
package com.galberio.mobile.android.payment.shipping.torrotor.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every dimension has a default, so Kotlin also gives this class a no-argument constructor;
 * unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PkgDims(
  @JsonProperty("height")
  val height: Int = 0,
  @JsonProperty("length")
  val length: Int = 0,
  @JsonProperty("width")
  val width: Int = 0
)
