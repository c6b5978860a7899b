package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * payment submission
 * response to submit payment
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SubmitDeliveryToUPSLocationResponse(

    @JsonProperty("response")
    var response: CheckoutSubmitResponse? = CheckoutSubmitResponse()

)
