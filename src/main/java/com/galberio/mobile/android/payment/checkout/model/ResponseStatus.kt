/*
 * Carries a status code and description, both non-null and defaulting to empty strings.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonProperty

data class ResponseStatus(
        @JsonProperty("Code")
        val statusCode: String = "",
        @JsonProperty("Description")
        val statusDescription: String = ""
) {
    /**
     * Labels the values code and description after the JSON keys, not the Kotlin property names.
     */
    override fun toString(): String =
            "ResponseStatus(code=" + statusCode + ", description=" + statusDescription + ")"
}
