/*
 * Wraps a GetDeliveryInstructionsResponse under the JSON key "response", using a
 * default-constructed one when the key is absent, ignoring unknown keys and leaving empty values
 * out when serialized.
 */
package com.galberio.mobile.android.tracking.trackingdriverinstructions.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackingdetails.model.GetDeliveryInstructionsResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class GetBrineRenResponse(
        @JsonProperty("response")
        val response: GetDeliveryInstructionsResponse = GetDeliveryInstructionsResponse())
