/*
 * Wraps Enrollment items under the singular JSON key Enrollment; the list defaults to empty, not
 * null.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Enrollments(

    @JsonProperty(ENROLLMENT)
    var enrollment: List<Enrollment> = emptyList()

) {
    companion object {
        private const val ENROLLMENT = "Enrollment"
    }
}
