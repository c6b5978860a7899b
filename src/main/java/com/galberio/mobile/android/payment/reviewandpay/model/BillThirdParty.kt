/*
 * Maps the JSON keys "AccountNumber" and "Address" onto two mutable properties, the address being
 * a nested ShipAddress.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.ship.shipservices.data.model.ShipAddress

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor, and null or ""
 * values are omitted on output.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class BillThirdParty (
    @JsonProperty ("AccountNumber")
    var accountNumber: String? = "",
    @JsonProperty ("Address")
    var address: ShipAddress? = ShipAddress()
)
