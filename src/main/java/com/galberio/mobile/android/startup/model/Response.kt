/*
 * Combines a ResponseStatus with a TransactionReference read from the "ResponseStatus" and
 * "TransactionReference" keys.
 */
package com.galberio.mobile.android.startup.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import app.transaction.TransactionReference

/**
 * Absent keys give an empty status and a reference built from 0.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class Response (
    @field:JsonProperty("ResponseStatus")
    val responseStatus: ResponseStatus = ResponseStatus(),
    @field:JsonProperty("TransactionReference")
    val transactionReference: TransactionReference = TransactionReference(0))
