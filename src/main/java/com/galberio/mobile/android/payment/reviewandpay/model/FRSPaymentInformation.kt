/*
 * Holds payment information as a type, code, description, account number and ShipAddress, each
 * mapped to the matching PascalCase JSON key.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.ship.shipservices.data.model.ShipAddress

/**
 * Every property is a nullable var, so callers can change it after construction. NON_EMPTY drops
 * null and empty-string fields when serializing. The address starts as a new ShipAddress rather
 * than null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class FRSPaymentInformation(

    @JsonProperty(value = "Type")
    var type: String? = "",

    @JsonProperty(value = "Code")
    var code: String? = "",

    @JsonProperty(value = "Description")
    var description: String? = "",

    @JsonProperty(value = "AccountNumber")
    var accountNumber: String? = "",

    @JsonProperty(value = "Address")
    var address: ShipAddress? = ShipAddress()
)
