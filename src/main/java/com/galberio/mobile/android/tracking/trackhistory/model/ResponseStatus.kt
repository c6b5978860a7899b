/*
 * Carries a status code and its description, read from the Code and Description keys.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Missing keys stay empty strings, empty values are not written, and unknown keys are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseStatus (

  @field:JsonProperty("Code")
  val code : String = "",

  @field:JsonProperty("Description")
  val description : String = ""
) {}
