/*
 * Models a response status with code, description and transaction reference under Jackson JSON
 * keys.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * transactionReference defaults to a new TransactionReference, while both status fields default to
 * null.
 */
data class Response(
    @JsonProperty("TransactionReference")
    val transactionReference: TransactionReference? = TransactionReference(),
    @JsonProperty("ResponseStatusCode")
    val responseStatusCode: String? = null,
    @JsonProperty("ResponseStatusDescription")
    val responseStatusDescription: String? = null
)
