/*
 * Maps one JSON location entry with capitalized keys onto Kotlin properties, each defaulting to an
 * empty string so that a missing key reads as a blank.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Empty strings are left out on write, and unknown keys are skipped on read.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Location (

  @field:JsonProperty("LocationElementName")
  val locationElementName : String = "",

  @field:JsonProperty("OriginalValue")
  val originalValue : String = "",

  @field:JsonProperty("XPathOfElement")
  val xPathOfElement : String = "",

  val xpathOfElement : String = ""
) {}
