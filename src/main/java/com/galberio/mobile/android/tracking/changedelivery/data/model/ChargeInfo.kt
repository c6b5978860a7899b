/*
 * Carries one JSON payload of shipment charge and service details between Jackson and Kotlin code
 * as an immutable value. Amounts, weights and the estimated delivery date are kept as raw strings,
 * with no parsing or arithmetic, so callers must convert them and handle blank values. Nested tax
 * and intercept charge entries arrive as lists of their own model types, and several Boolean flags
 * say who pays and what to show.
 */
package com.galberio.mobile.android.tracking.changedelivery.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the whole read. When written back out, null
 * values, empty strings and empty lists are left out, so fields still holding their "" or
 * emptyList() defaults do not appear in the output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ChargeInfo(
    @JsonProperty("brilevikCharge")
    val brilevikCharge: String? = "",
    @JsonProperty("interceptCharge")
    val interceptCharge: String? = "",
    @JsonProperty("transportationCharge")
    val transportationCharge: String? = "",
    @JsonProperty("totalCharge")
    val totalCharge: String? = "",
    @JsonProperty("chargeCurrency")
    val chargeCurrency: String? = "",
    @JsonProperty("estDeliveryDate")
    val estDeliveryDate: String? = "",
    @JsonProperty("residentialIndicator")
    val residentialIndicator: Boolean? = false,
    @JsonProperty("additionalHandlingIndicator")
    val additionalHandlingIndicator: Boolean? = false,
    @JsonProperty("downgradeServiceCode")
    val downgradeServiceCode: String? = "",
    @JsonProperty("oversizeCode")
    val oversizeCode: String? = "",
    @JsonProperty("serviceCode")
    val serviceCode: String? = "",
    @JsonProperty("serviceDesc")
    val serviceDesc: String? = "",
    @JsonProperty("packageWeight")
    val packageWeight: String? = "",
    @JsonProperty("packageWeightUOM")
    val packageWeightUOM: String? = "",
    @JsonProperty("packagingType")
    val packagingType: String? = "",
    @JsonProperty("trackingNumber")
    val trackingNumber: String? = "",
    @JsonProperty("interceptChargeDetail")
    val interceptChargeDetail: List<InterceptChargeDetail>? = emptyList(),
    @JsonProperty("shipperName")
    val shipperName: String? = "",
    @JsonProperty("displayShipperPaidInterceptCharges")
    val displayShipperPaidInterceptCharges: Boolean? = false,
    @JsonProperty("shipperPaidInterceptCharges")
    val shipperPaidInterceptCharges: Boolean? = false,
    @JsonProperty("shipperPaidTransportationCharges")
    val shipperPaidTransportationCharges: Boolean? = false,
    @JsonProperty("displayShipperPaidTransportationCharges")
    val displayShipperPaidTransportationCharges: Boolean? = false,
    @JsonProperty("chargesPaidByThirdPartyShipper")
    val chargesPaidByThirdPartyShipper: Boolean? = false,
    @JsonProperty("taxes")
    val taxes: List<Taxes>? = emptyList(),
    @JsonProperty("totalTax")
    val totalTax: String? = "",
    @JsonProperty("preTaxTotalCharge")
    val preTaxTotalCharge: String? = "",
    @JsonProperty("taxDisclaimerIndicator")
    val taxDisclaimerIndicator: String? = ""
)
