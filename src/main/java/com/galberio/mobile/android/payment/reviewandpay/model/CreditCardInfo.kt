/*
 * Maps the JSON keys Type, Number, ExpirationDate and SecurityCode to mutable strings, plus a
 * nested ShipAddress.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.ship.shipservices.data.model.ShipAddress

/**
 * The string fields default to "", which NON_EMPTY leaves out of written JSON until set, and
 * unknown incoming keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class CreditCardInfo(
    @JsonProperty ("Type")
    var type : String? = "",
    @JsonProperty ("Number")
    var number : String? = "",
    @JsonProperty ("ExpirationDate")
    var expirationDate : String? = "",
    @JsonProperty ("SecurityCode")
    var securityCode : String? = "",
    @JsonProperty ("Address")
    var address: ShipAddress? = ShipAddress()
)
