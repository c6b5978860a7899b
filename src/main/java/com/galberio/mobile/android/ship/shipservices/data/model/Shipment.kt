/*
 * Jackson-bound model of a shipment: origin and destination parties, package, pickup date, quote
 * flag, shipper and promo codes, plus optional rating, delivery-time, simple-rate, service and
 * service-option objects. Each property is tied to a capitalised JSON key through its backing
 * field, and unknown keys are skipped when reading.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentRatingOptions

/**
 * Only shipperNumber (left out when empty), simpleRate and service (left out when null) have
 * inclusion rules, so every other property is written even when blank; for example, a default
 * pickUpDate goes out as an empty string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Shipment(
    @field:JsonProperty("DeliveryTimeInformation")
    val deliveryTimeInformation: DeliveryTimeInformation? = DeliveryTimeInformation(),
    @field:JsonProperty("ShipmentRatingOptions")
    val shipmentRatingOptions: ShipmentRatingOptions? = ShipmentRatingOptions(),
    @field:JsonProperty("ShipTo")
    val shipTo: Ship = Ship(),
    @field:JsonProperty("ShipFrom")
    val shipFrom: Ship = Ship(),
    @field:JsonProperty("Package")
    val shipmentPackage: Package? = Package(),
    @field:JsonProperty("PickupDate")
    val pickUpDate: String = "",
    @field:JsonProperty("EstimatedQuote")
    val estimatedQuote: Boolean = false,
    @field:JsonProperty("ShipperNumber")
    @JsonInclude(JsonInclude.Include.NON_EMPTY)
    val shipperNumber: String = "",
    @field:JsonProperty("PromoAliasCode")
    val promoAliasCode: String = "",
    @field:JsonProperty("SimpleRate")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    val simpleRate: SimpleRate? = null,
    @field:JsonProperty("Service")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    val service: RateService? = null,
    @field:JsonProperty("ShipmentServiceOptions")
    val shipmentServiceOptions: ShipmentServiceOptions? = ShipmentServiceOptions()
)
