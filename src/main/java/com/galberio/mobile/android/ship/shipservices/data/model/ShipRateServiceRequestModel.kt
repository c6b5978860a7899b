/*
 * Wraps a RateRequest under the single top-level JSON key RateRequest.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY omits rateRequest only when Jackson sees it as null or empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipRateServiceRequestModel(

        @field:JsonProperty("RateRequest")
        val rateRequest: RateRequest = RateRequest()
)
