/*
 * Holds an error code and description bound to the capitalised JSON keys "Code" and "Description",
 * with value equality over both fields.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonProperty

class PrimaryErrorCode {
    @JsonProperty("Code")
    @JvmField
    val code: String = ""

    @JsonProperty("Description")
    @JvmField
    val description: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimaryErrorCode) return false

        if (code != other.code) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Uses the 31-multiplier scheme over the fields that equals compares, so equal objects hash
     * alike. Two empty strings give 31 * 0 + 0 = 0.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrimaryErrorCode(code=$code, description=$description)"
    }
}
