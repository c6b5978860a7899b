/*
 * Request body for starting a password reset, written as JSON by Jackson, where NON_EMPTY drops
 * any field still holding an empty string.
 */
package com.galberio.mobile.android.login.resetpassword.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading, so bodies carrying extra fields still parse into this
 * class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ForgotPasswordRequest(
    @JsonProperty("email")
    val email: String = "",

    @JsonProperty("endUserIPAddress")
    val endUserIPAddress: String = "",

    @JsonProperty("iovBlackbox")
    val iovBlackbox: String = "",

    @JsonProperty("userIDorEmail")
    val userIDorEmail: String = "",

    @JsonProperty("verificationType")
    val verificationType: Int = 0

)
