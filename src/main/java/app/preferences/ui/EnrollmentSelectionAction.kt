/*
 * Hides the dialog, copies the chosen enrollment's description and number into the view model,
 * then calls onConfirm last, so the callback sees the updated selection and a closed dialog.
 */
package app.preferences.ui

import app.sysator.PreferenceViewModel
import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

class EnrollmentSelectionAction(private val isDialogVisible: MutableState<Boolean>, private val viewModel: PreferenceViewModel, private val enrollment: GetEnrollmentsResponse, private val onConfirm: () -> Unit) : () -> Unit {
    override fun invoke() {
        isDialogVisible.value = false
        viewModel.searchEnrollmentNo.value = enrollment.enrollmentDescription
        viewModel.enrollmentNo = enrollment.enrollmentNumber
        onConfirm()
    }
}
