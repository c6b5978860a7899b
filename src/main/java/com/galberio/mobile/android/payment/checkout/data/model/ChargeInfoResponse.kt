/*
 * Holds one charge quote that Jackson maps from JSON: the shipment's tracking number, its charge
 * amounts with currency, the estimated delivery date, service and package details, tax data, and
 * flags for charges paid by the shipper or a third party. Unknown JSON keys are skipped when
 * reading, and empty values are left out when writing. Amounts and weights stay as strings, so any
 * number parsing happens in the caller.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every property has a default, so a key missing from the JSON leaves an empty string, false or an
 * empty list, not a failed parse. oversizeCode, interceptChargeDetail and taxes are vars and can
 * be changed after parsing, and equals, hashCode and copy use their current values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ChargeInfoResponse(
    @field:JsonProperty("trackingNumber") val trackingNumber: String? = "",
    @field:JsonProperty("brilevikCharge") val brilevikCharge: String? = "",
    @field:JsonProperty("interceptCharge") val interceptCharge: String? = "",
    @field:JsonProperty("transportationCharge") val transportationCharge: String? = "",
    @field:JsonProperty("totalCharge") val totalCharge: String? = "",
    @field:JsonProperty("chargeCurrency") val chargeCurrency: String? = "",
    @field:JsonProperty("estDeliveryDate") val estDeliveryDate: String? = "",
    @field:JsonProperty("residentialIndicator") val residentialIndicator: Boolean = false,
    @field:JsonProperty("additionalHandlingIndicator") val additionalHandlingIndicator: Boolean = false,
    @field:JsonProperty("downgradeServiceCode") val downgradeServiceCode: String = "",
    @field:JsonProperty("oversizeCode") var oversizeCode: String? = "",
    @field:JsonProperty("interceptChargeDetail") var interceptChargeDetail: String? = "",
    @field:JsonProperty("taxes") var taxes: List<String>? = emptyList(),
    @field:JsonProperty("serviceCode") val serviceCode: String = "",
    @field:JsonProperty("serviceDesc") val serviceDesc: String = "",
    @field:JsonProperty("packageWeight") val packageWeight: String = "",
    @field:JsonProperty("packageWeightUOM") val packageWeightUOM: String = "",
    @field:JsonProperty("packagingType") val packagingType: String = "",
    @field:JsonProperty("shipperName") val shipperName: String = "",
    @field:JsonProperty("displayShipperPaidInterceptCharges") val displayShipperPaidInterceptCharges: Boolean = false,
    @field:JsonProperty("shipperPaidInterceptCharges") val shipperPaidInterceptCharges: Boolean = false,
    @field:JsonProperty("shipperPaidTransportationCharges") val shipperPaidTransportationCharges: Boolean = false,
    @field:JsonProperty("displayShipperPaidTransportationCharges") val displayShipperPaidTransportationCharges: Boolean = false,
    @field:JsonProperty("chargesPaidByThirdPartyShipper") val chargesPaidByThirdPartyShipper: Boolean = false,
    @field:JsonProperty("totalTax") val totalTax: String? = "",
    @field:JsonProperty("preTaxTotalCharge") val preTaxTotalCharge: String? = "",
    @field:JsonProperty("taxDisclaimerIndicator") val taxDisclaimerIndicator: String? = "",
)
