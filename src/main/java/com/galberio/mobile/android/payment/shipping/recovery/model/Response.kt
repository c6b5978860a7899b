/*
 * Holds the status, alert, transaction reference and error list found under the reply's Response
 * key.
 */
package com.galberio.mobile.android.payment.shipping.recovery.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Keys missing from the JSON leave the defaults in place, so responseStatus starts as an empty
 * ResponseStatus and errors as an empty list rather than null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Response(
        @field:JsonProperty("ResponseStatus")
        var responseStatus: ResponseStatus? = ResponseStatus(),
        @field:JsonProperty("Alert")
        var alert: Alert? = null,
        @field:JsonProperty("TransactionReference")
        var transactionReference: TransactionReference? = null,
        @field:JsonProperty("errors")
        var errors: List<Errors> = emptyList()
)
