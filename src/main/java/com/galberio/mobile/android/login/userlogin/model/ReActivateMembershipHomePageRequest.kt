/*
 * Wraps one enrollment-information object under the key enrollmentInformation to form a JSON
 * request body.
 */
package com.galberio.mobile.android.login.userlogin.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The default builds a nested object with an empty number, which that object's own NON_EMPTY rule
 * strips, and the wrapper field is a non-null type, so callers need no null check.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReActivateMembershipHomePageRequest(
        @field:JsonProperty("enrollmentInformation")
        val enrollmentInformation: ReActivateMemberShipEnrollmentInformation = ReActivateMemberShipEnrollmentInformation()
)
