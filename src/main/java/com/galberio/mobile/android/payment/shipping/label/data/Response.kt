/*
 * Response envelope that groups the status, alert, transaction reference and error list, each
 * under its own JSON key.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Nested objects default to empty instances and errors to an empty list, so a no-argument Response
 * has no null fields.
 */
data class Response(
    @field:JsonProperty("ResponseStatus") var responseStatus: ResponseStatus? = ResponseStatus(),
    @field:JsonProperty("Alert") var alert: Alert? = Alert(),
    @field:JsonProperty("TransactionReference") var transactionReference: TransactionReference? = TransactionReference(),
    @field:JsonProperty("errors") var errors: List<Errors> = listOf()
)
