/*
 * Builds the display text for a picked enrollment, then passes the text and the enrollment itself
 * to the account event holder.
 */
package app.profile3

import app.account.AccountUserEvent
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

internal class EnrollmentStatusMapper(
    private val statusSuffix: String,
    private val uiState: AccountUserEvent,
) : (GetEnrollmentsResponse) -> Unit {
    override fun invoke(enrollment: GetEnrollmentsResponse) {
        // Only status "02" or "03" gets the suffix, so description "A" with suffix "B" becomes "A
        // B".
        val description =
            if (enrollment.enrollmentStatus == "02" || enrollment.enrollmentStatus == "03") {
                "${enrollment.enrollmentDescription} $statusSuffix"
            } else {
                enrollment.enrollmentDescription
            }

        uiState.changeSelectedEnrollment(description)
        uiState.saveSelectedEnrollment(enrollment)
    }
}
