/*
 * Wraps a single ResponseStatus read from the JSON key ResponseStatus.
 */
package com.galberio.mobile.android.pelvavik.melronix.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Response(
        @JsonProperty("ResponseStatus")
        val responseStatus: ResponseStatus
)
