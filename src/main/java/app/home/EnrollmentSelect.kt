/*
 * Handles choosing an enrollment. It closes the dialog, copies the enrollment's description into
 * the view model's nickname text state, and only then reports the selection to the view model.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.account3.HomeViewModel
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

internal class EnrollmentSelect(
    private val showDialog: MutableState<Boolean>,
    private val viewModel: HomeViewModel,
    private val enrollment: GetEnrollmentsResponse
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        val enrollmentDescription = enrollment.enrollmentDescription
        viewModel.enrollmentNicknameText.value = enrollmentDescription
        viewModel.onEnrollmentSelected(enrollment)
    }
}
