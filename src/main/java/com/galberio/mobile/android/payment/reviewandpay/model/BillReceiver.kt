/*
 * Maps the JSON keys "AccountNumber" and "Address" onto two mutable properties for Jackson, the
 * address being a nested ShipAddress.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.ship.shipservices.data.model.ShipAddress

/**
 * Unknown incoming keys are ignored, and null or "" values, such as the default account number,
 * are dropped on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BillReceiver (
    @JsonProperty ("AccountNumber")
    var accountNumber: String? = "",
    @JsonProperty ("Address")
    var address: ShipAddress? = ShipAddress()
)
