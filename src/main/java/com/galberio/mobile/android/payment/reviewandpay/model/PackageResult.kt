/*
 * Maps the result for one package in a shipment response: tracking number, service option charges,
 * shipping label, base charge, and lists of itemized charges and rate modifiers. Unknown keys are
 * ignored, and null or empty values are left out on write.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.ship.shipservices.data.model.ServiceCharge

/**
 * A missing ServiceOptionsCharges or ShippingLabel key leaves a fresh empty object rather than
 * null. ItemizedCharges also accepts a single JSON object, which is read as a one-element list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageResult(
        @field:JsonProperty("TrackingNumber")
        var trackingNumber: String? = "",
        @field:JsonProperty("ServiceOptionsCharges")
        var serviceOptionsCharges: ShipmentCharges? = ShipmentCharges(),
        @field:JsonProperty("ShippingLabel")
        var shippingLabel: ShippingLabelInfo? = ShippingLabelInfo(),
        @field:JsonProperty("BaseServiceCharge")
        val baseServiceCharge: ServiceCharge? = null,
        @field:JsonProperty("ItemizedCharges")
        @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
        val itemizedCharges: List<ItemizedCharges>? = emptyList(),
        @field:JsonProperty("RateModifier")
        val rateModifier: List<RateModifier>? = emptyList()
) {
    override fun toString(): String {
        return "PackageResult(trackingNumber=$trackingNumber, " +
            "serviceOptionsCharges=$serviceOptionsCharges, " +
            "shippingLabel=$shippingLabel, baseServiceCharge=$baseServiceCharge, " +
            "itemizedCharges=$itemizedCharges, rateModifier=$rateModifier)"
    }
}
