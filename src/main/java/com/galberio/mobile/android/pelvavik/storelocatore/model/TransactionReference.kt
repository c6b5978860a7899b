/*
 * Carries the optional CustomerContext text from the JSON, which defaults to null.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonProperty

data class TransactionReference (
    @JsonProperty("CustomerContext")
    val customerContext: String? = null
)
