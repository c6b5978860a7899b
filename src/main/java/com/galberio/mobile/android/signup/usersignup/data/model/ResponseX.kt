/*
 * Carries a code and message pair from a JSON response.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored; absent fields fall back to -1 and an empty string, and an empty
 * message is left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResponseX(
    @JsonProperty("code")
    val code: Int = -1,
    @JsonProperty("message")
    val message: String = "",
)
