/*
 * Wraps one enrollment-information object under "enrollmentInformation". Built with defaults, it
 * serializes as {"enrollmentInformation":{}}, because NON_EMPTY drops only the empty number
 * string.
 */
package com.galberio.mobile.android.preferences.userpreference.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReActivateMembershipRequest@JvmOverloads constructor(@field:JsonProperty("enrollmentInformation")  val enrollmentInformation: ReActivateMemberShipEnrollmentInformation = ReActivateMemberShipEnrollmentInformation())
