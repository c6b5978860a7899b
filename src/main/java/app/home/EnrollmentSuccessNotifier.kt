/*
 * The nickname goes to the callback as a short snackbar tagged "success". This happens only when
 * the enrollment status equals "01" and the view model's deliveryAlertShown flag is set.
 */
package app.home

import androidx.compose.material3.SnackbarDuration
import app.account3.HomeViewModel
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation

/**
 * Shows the success message once when the enrollment status is "01", then clears the pending flag.
 */
internal class EnrollmentSuccessNotifier(
    private val viewModel: HomeViewModel,
    private val information: EnrollmentInformation?,
    private val callback: (message: String, duration: SnackbarDuration, status: String) -> Unit,
    private val nickname: String
) {

    suspend operator fun invoke() {
        // A null information object fails this check, so nothing is shown.
        if (information?.enrollmentStatus == "01" && viewModel.deliveryAlertShown) {
            callback.invoke(nickname, SnackbarDuration.Short, "success")
            // After the flag is cleared, later calls do nothing until deliveryAlertShown is set
            // true again, as MembershipHoldTracker does.
            viewModel.deliveryAlertShown = false
        }
    }

}
