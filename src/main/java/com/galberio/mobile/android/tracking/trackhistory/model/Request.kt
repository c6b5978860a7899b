/*
 * Holds the request block of a track-history message: three string options plus a nested
 * TransactionReference, read and written by Jackson under capitalized keys.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Empty strings are left out on write, and unrecognized keys are skipped on read.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Request (

  @field:JsonProperty("RequestAction")
  val requestAction : String = "",

  @field:JsonProperty("RequestOption")
  val requestOption : String = "",

  @field:JsonProperty("ReturnMyChoiceType")
  val returnMyChoiceType : String = "",

  @field:JsonProperty("TransactionReference")
  val transactionReference : TransactionReference = TransactionReference()
) {}
