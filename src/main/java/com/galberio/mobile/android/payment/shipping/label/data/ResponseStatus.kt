/*
 * Holds the Code and Description strings of the ResponseStatus object.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Maps the same keys as Status but is a separate type.
 */
data class ResponseStatus(
    @field:JsonProperty("Code") var code: String? = null,
    @field:JsonProperty("Description") var dcescription: String? = null
)
