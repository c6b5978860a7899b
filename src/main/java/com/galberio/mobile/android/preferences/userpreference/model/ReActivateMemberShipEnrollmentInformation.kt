/*
 * Carries only the enrollment number under the key "enrollmentNumber". With NON_EMPTY, the default
 * empty string is left out of the JSON.
 */
package com.galberio.mobile.android.preferences.userpreference.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReActivateMemberShipEnrollmentInformation@JvmOverloads constructor(@field:JsonProperty("enrollmentNumber")  val enrollmentNumber: String = "")
