/*
 * Wraps the return-to-sender reply, reading the JSON key "response" into returnToSenderStatus.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If "response" is absent, a default ReturnToSenderStatus is used, and other keys are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ReturnToSenderResponse(

  @JsonProperty("response")
  val returnToSenderStatus: ReturnToSenderStatus = ReturnToSenderStatus()

)
