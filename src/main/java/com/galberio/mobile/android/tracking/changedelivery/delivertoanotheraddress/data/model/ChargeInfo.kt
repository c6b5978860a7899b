/*
 * Holds one charge quote as a Jackson-mapped value: amounts, currency, service and package
 * details, shipper-paid flags and tax lines for one tracking number. All monetary amounts and the
 * weight are kept as strings exactly as received, so any arithmetic or formatting must parse them
 * elsewhere.
 */
package com.galberio.mobile.android.tracking.changedelivery.delivertoanotheraddress.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ChargeInfo(@field:JsonProperty("brilevikCharge") val brilevikCharge: String? = "",
    @field:JsonProperty("interceptCharge") val interceptCharge: String? = "",
    @field:JsonProperty("transportationCharge") val transportationCharge: String? = "",
    @field:JsonProperty("totalCharge") val totalCharge: String? = "",
    @field:JsonProperty("chargeCurrency") val chargeCurrency: String? = "",
    @field:JsonProperty("estDeliveryDate") val estDeliveryDate: String? = "",
    @field:JsonProperty("residentialIndicator") val residentialIndicator: Boolean? = false,
    @field:JsonProperty("additionalHandlingIndicator") val additionalHandlingIndicator: Boolean? = false,
    @field:JsonProperty("downgradeServiceCode") val downgradeServiceCode: String? = "",
    @field:JsonProperty("oversizeCode") val oversizeCode: String? = "",
    @field:JsonProperty("serviceCode") val serviceCode: String? = "",
    @field:JsonProperty("serviceDesc") val serviceDesc: String? = "",
    @field:JsonProperty("packageWeight") val packageWeight: String? = "",
    @field:JsonProperty("packageWeightUOM") val packageWeightUOM: String? = "",
    @field:JsonProperty("packagingType") val packagingType: String? = "",
    @field:JsonProperty("trackingNumber") val trackingNumber: String? = "",
    @field:JsonProperty("interceptChargeDetail") val interceptChargeDetail: List<InterceptChargeDetail>? = emptyList(),
    @field:JsonProperty("shipperName") val shipperName: String? = "",
    @field:JsonProperty("displayShipperPaidInterceptCharges") val displayShipperPaidInterceptCharges: Boolean? = false,
    @field:JsonProperty("shipperPaidInterceptCharges") val shipperPaidInterceptCharges: Boolean?  = false,
    @field:JsonProperty("shipperPaidTransportationCharges") val shipperPaidTransportationCharges: Boolean?  = false,
    @field:JsonProperty("displayShipperPaidTransportationCharges")val displayShipperPaidTransportationCharges: Boolean?  =false,
    @field:JsonProperty("chargesPaidByThirdPartyShipper") val chargesPaidByThirdPartyShipper: Boolean?  = false,
    @field:JsonProperty("taxes") val taxes: List<Taxes>? = emptyList(),
    @field:JsonProperty("totalTax") val totalTax: String? = "",
    @field:JsonProperty("preTaxTotalCharge") val preTaxTotalCharge: String? = "",
    @field:JsonProperty("taxDisclaimerIndicator") val taxDisclaimerIndicator: String? = "")
