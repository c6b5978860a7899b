/*
 * Bundles an end-user IP address, an iovBlackbox value and a user ID or email into one JSON
 * request.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each field defaults to an empty string, and NON_EMPTY leaves such fields out of the body, so
 * only the values a caller sets are sent.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResendEmailVerificationPinRequest(
        @field:JsonProperty("endUserIPAddress")
        val endUserIPAddress: String = "",

        @field:JsonProperty("iovBlackbox")
        val iovBlackbox: String = "",

        @field:JsonProperty("userIDorEmail")
        val userIDorEmail: String = ""
)
