/*
 * Wraps one optional transPromoCode object read from JSON; when it is null, NON_EMPTY drops the
 * key on write, leaving an empty object.
 */
package com.galberio.mobile.android.tracking.home.shipmentdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RatingOptions(
        @JsonProperty("transPromoCode") val transPromoCode: TransPromoCode? = null
)
