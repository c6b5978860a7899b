/*
 * Forms the request header sent as JSON, pairing a SubVersion string with a transaction reference.
 * Neither field is nullable or has a default, so both must be supplied at construction.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.payment.reviewandpay.model.ShipTransactionReference

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Request(

        @field:JsonProperty("SubVersion")
        val subVersion: String,

        @field:JsonProperty("TransactionReference")
        val transactionReference: ShipTransactionReference
)
