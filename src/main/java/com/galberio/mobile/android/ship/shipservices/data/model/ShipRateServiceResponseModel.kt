/*
 * Carries a parsed rate reply: alerts, rated shipments, an ErrorResponse and an optional promo
 * discount, as a Parcelable so Android components can pass it.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.profile.editpassword.model.ErrorResponse
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so callers must check for null as well as empty lists; the error object
 * is read from the lowercase key response, unlike the capitalized keys.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipRateServiceResponseModel(

        @field:JsonProperty("Alert")
        val alert: List<RatedShipmentAlert>? = emptyList(),

        @field:JsonProperty("RatedShipment")
        val ratedShipment: List<RatedShipment>? = emptyList(),

        @field:JsonProperty("response")
        val response: ErrorResponse? = ErrorResponse(),

        @field:JsonProperty("TransactionalPromoDiscountResponse")
        val transactionalPromoDiscountResponse: TransactionalPromoDiscountResponse? = null) : Parcelable
