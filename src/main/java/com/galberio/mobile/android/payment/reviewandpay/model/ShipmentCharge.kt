/*
 * Describes one shipment charge as JSON: a Type string, optional BillShipper, BillReceiver and
 * BillThirdParty objects, and a ConsigneeBilledIndicator.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The mutable properties default to null, so a caller can set just the billing block it needs;
 * null properties are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ShipmentCharge(
        @field:JsonProperty("Type")
        var type: String? = null,
        @field:JsonProperty("BillShipper")
        var billShipper: BillShipper? = null,
        @field:JsonProperty("BillReceiver")
        var billReceiver: BillReceiver? = null,
        @field:JsonProperty("BillThirdParty")
        var billThirdParty: BillThirdParty? = null,
        @field:JsonProperty("ConsigneeBilledIndicator")
        var consigneeBilledIndicator: String? = null
)
