/*
 * Holds one enrollment number for JSON under the key enrollmentNumber.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * When the number is left empty, NON_EMPTY omits it and the object writes as {}, and unknown keys
 * are skipped on read instead of failing.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReActivateMemberShipEnrollmentInformation(
        @field:JsonProperty("enrollmentNumber")
        val enrollmentNumber: String = ""
)
