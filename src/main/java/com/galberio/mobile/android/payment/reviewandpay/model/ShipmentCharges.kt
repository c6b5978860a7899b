/*
 * Carries a shipment's charge breakdown for JSON: transportation, service-option and total amounts
 * as ServiceCharge objects, plus itemized charges.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.ship.shipservices.data.model.ServiceCharge

/**
 * With ACCEPT_SINGLE_VALUE_AS_ARRAY, a lone "ItemizedCharges" object in the input becomes a
 * one-element list; the default empty list is left out on write by NON_EMPTY.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentCharges(
        @field:JsonProperty("TransportationCharges")
        val transportationCharges: ServiceCharge? = ServiceCharge(),
        @field:JsonProperty("ServiceOptionsCharges")
        val serviceOptionsCharges: ServiceCharge? = ServiceCharge(),
        @field:JsonProperty("TotalCharges")
        val totalCharges: ServiceCharge? = ServiceCharge(),
        @field:JsonProperty("ItemizedCharges")
        @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
        val itemizedCharges: List<ItemizedCharges>? = emptyList()
)
