/*
 * Holds the shipment part of a response as Jackson-mapped fields: charges, rating and
 * billing-weight details, the shipment identification number, per-package results and disclaimers.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.ship.shipservices.data.model.BillingWeight
import com.galberio.mobile.android.ship.shipservices.data.model.NegotiatedRateCharges

/**
 * Unknown JSON keys are skipped on read. NON_EMPTY drops nulls, empty strings and empty lists on
 * write, so the "" defaults are never sent. PackageResults also accepts a lone object as a
 * one-element list, and it stays null when absent, as negotiatedRateCharges does.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentResults(
    @field:JsonProperty("Disclaimer")
    var disclaimer: List<Disclaimer> = emptyList(),
    @field:JsonProperty("ShipmentCharges")
    var shipmentCharges: ShipmentCharges? = ShipmentCharges(),
    @field:JsonProperty("RatingMethod")
    var ratingMethod: String? = "",
    @field:JsonProperty("BillableWeightCalculationMethod")
    var billableWeightCalculationMethod: String? = "",
    @field:JsonProperty("BillingWeight")
    var billingWeight: BillingWeight? = BillingWeight(),
    @field:JsonProperty("ShipmentIdentificationNumber")
    var shipmentIdentificationNumber: String? = "",
    @field:JsonProperty("PackageResults")
    @JsonFormat(with = [JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY])
    var packageResults: List<PackageResult>? = null,

    @field:JsonProperty("NegotiatedRateCharges")
    val negotiatedRateCharges: NegotiatedRateCharges? = null
)
