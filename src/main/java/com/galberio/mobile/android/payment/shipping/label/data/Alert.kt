/*
 * Holds a code and description pair read from the capitalized JSON keys Code and Description.
 */
package com.galberio.mobile.android.payment.shipping.label.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Alert (
    @JsonProperty("Code")
    var code: String? = null,

    @JsonProperty("Description")
    var description: String? = null
)
