/*
 * Defines the Jackson-mapped body sent to submit a shipment. It pairs plain string fields with
 * nested models for service, addresses, packages, options and payment. The var fields can be
 * reassigned after the object is built, while the val fields stay fixed once the constructor sets
 * them.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.shipping.common.model.Packages
import com.galberio.mobile.android.payment.shipping.common.model.SelectedServiceCode
import com.galberio.mobile.android.payment.shipping.common.model.ShipFullAddress
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentOptions

/**
 * Unknown JSON keys are skipped when reading. When writing, NON_EMPTY drops nulls, empty strings
 * and empty lists. So a request built with only origin and destination set gets no keys for step,
 * promocode, packages, shipperDetails or the other fields left at their "", emptyList() or null
 * defaults.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipSubmissionRequest(
        @JsonProperty("step") val step: String? = "",
        @JsonProperty("promocode") val promocode: String? = "",
        @JsonProperty("tmid") val tmid: String? = "",
        @JsonProperty("iobb") val iobb: String? = "",
        @JsonProperty("clientIP") val clientIP: String? = "",
        @JsonProperty("userLevelDiscount") val userLevelDiscount: Boolean? = false,
        @JsonProperty("deliveryTimeInformation") val deliveryTimeInformation: String? = "",
        @JsonProperty("pickupDate") val pickupDate: String? = "",
        @JsonProperty("shipmentDate") val shipmentDate: String? = "",
        @JsonProperty("shipperDetails") var shipperDetails: ShipperDetails? = null,
        @JsonProperty("selectedServiceCode") var selectedServiceCode: SelectedServiceCode? = null,
        @JsonProperty("origin") var origin: ShipFullAddress? = null,
        @JsonProperty("destination") var destination: ShipFullAddress? = null,
        @JsonProperty("packages") var packages: List<Packages>? = emptyList(),
        @JsonProperty("shipmentOptions") var shipmentOptions: ShipmentOptions? = null,
        @JsonProperty("paymentDetails") var paymentDetails: PaymentDetails? = null,
        @JsonProperty("shipmentDigest") val shipmentDigest: String? = ""
)
