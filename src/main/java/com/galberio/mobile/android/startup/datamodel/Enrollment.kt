/*
 * Pairs an enrollment description and number bound to capitalized JSON keys; neither property has
 * a default, so both must be given when constructing it.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Enrollment(

    @JsonProperty(ENROLLMENT_DESCRIPTION)
    var enrollmentDescription: String,

    @JsonProperty(ENROLLMENT_NUMBER)
    var enrollmentNumber: String

) {
    companion object {
        private const val ENROLLMENT_DESCRIPTION = "EnrollmentDescription"
        private const val ENROLLMENT_NUMBER = "EnrollmentNumber"
    }
}
