/*
 * Immutable snapshot for an enrollment selector: the description shown, whether it is open, and
 * enrollments split into active and deactivated lists.
 */
package app.account

import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

data class EnrollmentSelectorUIState(
    val selectedEnrollmentDesc: String,
    val isExpanded: Boolean,
    val activeEnrollments: List<GetEnrollmentsResponse>,
    val deactivatedEnrollments: List<GetEnrollmentsResponse>,
    val selectedEnrollmentNumber: String
)
