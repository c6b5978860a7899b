/*
 * Carries one session ID mapped by Jackson, defaulting to empty; unknown JSON fields are ignored
 * and empty values are left out when writing JSON.
 */
package com.galberio.mobile.android.payment.reviewandpay.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SafeTech(
    @JsonProperty("KaptchaSessionID") val kaptchaSessionID : String ?= ""
)
