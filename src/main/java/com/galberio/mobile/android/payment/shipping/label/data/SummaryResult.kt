/*
 * Wraps a single Status under the JSON key Status.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * status is a new empty Status unless it is set to null.
 */
data class SummaryResult(
    @field:JsonProperty("Status") var status: Status? = Status()
)
