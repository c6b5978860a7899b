/*
 * Describes one tracked inquiry: its number, its nickname, the last tracked timestamp kept as
 * unparsed text, and a status code with its description.
 */
package com.galberio.mobile.android.tracking.trackhistory.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to an empty string, so absent keys read as blanks and are dropped again on
 * write; extra keys are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class TrackHistoryDataObject (

  @field:JsonProperty("InquiryNickname")
  val inquiryNickname : String = "",

  @field:JsonProperty("InquiryNumber")
  val inquiryNumber : String = "",

  @field:JsonProperty("LastTrackedTimeStamp")
  val lastTrackedTimeStamp : String = "",

  @field:JsonProperty("StatusCode")
  val statusCode : String = "",

  @field:JsonProperty("StatusDescription")
  val statusDescription : String = ""
) {}
