/*
 * Jackson binds a rating reply from JSON into this model: a list of shipment ratings, optional
 * promo details and a shared response object.
 */
package com.galberio.mobile.android.payment.shipping.common.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Response

/**
 * Unknown JSON fields are skipped, and null or empty values, such as an empty ratings list, are
 * left out when the object is written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentRatingResponse(
    @JsonProperty("shipmentRatings")
    val shipmentRatings: List<ShipmentRatings>? = emptyList(),
    @JsonProperty("promoDetails")
    val promoDetails: PromoDetails? = null,
    @JsonProperty("response")
    val response: Response? = null
)
