/*
 * Wraps a delivery-window change result under a single JSON "response" key, and builds an empty
 * response object when that key is absent.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryWindowResponse

/**
 * Extra keys next to "response" are ignored when reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SubmitChangeDeliveryWindowResponse(
    @field:JsonProperty("response")
    var response: ChangeDeliveryWindowResponse? = ChangeDeliveryWindowResponse()
)
