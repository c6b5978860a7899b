/*
 * Carries one shipment's charges, service and package details, shipper-paid flags and tax
 * breakdown as a Jackson-mapped JSON body. Every field is a mutable `var` with a default, so an
 * instance can be built empty and then filled field by field. Each field is bound to the JSON key
 * named in its `@JsonProperty`.
 */
package com.galberio.mobile.android.payment.checkout.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.tracking.changedelivery.data.model.Taxes

/**
 * `NON_EMPTY` leaves out of the serialized JSON any property that is null, an empty string or an
 * empty list, so the `""` and `emptyList()` defaults are not sent until a value is set. For
 * example, an instance with only `trackingNumber` and `totalCharge` set writes those two string
 * keys but no `shipperName` or `taxes`. `ignoreUnknown` lets deserialization skip JSON keys that
 * have no matching property instead of failing. Amounts and weights are kept as strings, so no
 * numeric parsing or rounding happens here.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChargeInfoRequest(

        @JsonProperty("brilevikCharge")
        var brilevikCharge: String? = "",

        @JsonProperty("interceptCharge")
        var interceptCharge: String? = "",

        @JsonProperty("transportationCharge")
        var transportationCharge: String? = "",

        @JsonProperty("totalCharge")
        var totalCharge: String? = "",

        @JsonProperty("chargeCurrency")
        var chargeCurrency: String? = "",

        @JsonProperty("estDeliveryDate")
        var estDeliveryDate: String? = "",

        @JsonProperty("residentialIndicator")
        var residentialIndicator: Boolean? = false,

        @JsonProperty("additionalHandlingIndicator")
        var additionalHandlingIndicator: Boolean? = false,

        @JsonProperty("downgradeServiceCode")
        var downgradeServiceCode: String? = "",

        @JsonProperty("oversizeCode")
        var oversizeCode: String? = "",

        @JsonProperty("serviceCode")
        var serviceCode: String? = "",

        @JsonProperty("serviceDesc")
        var serviceDesc: String? = "",

        @JsonProperty("packageWeight")
        var packageWeight: String? = "",

        @JsonProperty("packageWeightUOM")
        var packageWeightUOM: String? = "",

        @JsonProperty("packagingType")
        var packagingType: String? = "",

        @JsonProperty("trackingNumber")
        var trackingNumber: String? = "",

        @JsonProperty("shipperName")
        var shipperName: String? = "",

        @JsonProperty("displayShipperPaidInterceptCharges")
        var displayShipperPaidInterceptCharges: Boolean = false,

        @JsonProperty("shipperPaidInterceptCharges")
        var shipperPaidInterceptCharges: Boolean = false,

        @JsonProperty("shipperPaidTransportationCharges")
        var shipperPaidTransportationCharges: Boolean = false,

        @JsonProperty("displayShipperPaidTransportationCharges")
        var displayShipperPaidTransportationCharges: Boolean = false,

        @JsonProperty("chargesPaidByThirdPartyShipper")
        var chargesPaidByThirdPartyShipper: Boolean = false,

        @JsonProperty("taxes")
        var taxes: List<Taxes>? = emptyList(),

        @JsonProperty("totalTax")
        var totalTax: String? = "",

        @JsonProperty("preTaxTotalCharge")
        var preTaxTotalCharge: String? = "",

        @JsonProperty("taxDisclaimerIndicator")
        var taxDisclaimerIndicator: String? = ""

)
