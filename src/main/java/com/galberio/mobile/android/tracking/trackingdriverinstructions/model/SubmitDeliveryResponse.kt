package com.galberio.mobile.android.tracking.trackingdriverinstructions.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.trackingdetails.model.GetDeliveryInstructionsResponse

/**
 * Same wrapper shape as GetBrineRenResponse: an absent "response" falls back to a
 * default-constructed GetDeliveryInstructionsResponse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SubmitDeliveryResponse(
        @JsonProperty("response")
        val response: GetDeliveryInstructionsResponse = GetDeliveryInstructionsResponse())
