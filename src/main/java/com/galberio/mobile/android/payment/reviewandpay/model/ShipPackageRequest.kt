/*
 * Wraps a ShipmentCreationRequest under the capitalized JSON key "ShipmentCreationRequest" as the
 * outer request body.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If the inner request is null, NON_EMPTY leaves it out and an empty object is written.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ShipPackageRequest(

    @JsonProperty("ShipmentCreationRequest")
    var shipmentCreationRequest: ShipmentCreationRequest? = null
)
