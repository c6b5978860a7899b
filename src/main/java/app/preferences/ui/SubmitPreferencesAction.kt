package app.preferences.ui

import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.viewModelScope
import app.sysator.PreferenceViewModel
import app.sysator.SubmitPreferencesBlock
import com.galberio.mobile.android.preferences.userpreference.model.MOLWSPreferencesSubmissionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Handles the Save/Submit action from the driver instructions screen.
 *
 * Uses the stored leave-at value when it is one of the allowed codes
 * (ZG, M6, M4, ZH, M9), otherwise "00", builds the submission request,
 * submits it from the view model scope and launches [SuspendOnceK] on [scope].
 */
class SubmitPreferencesAction(
    private val viewModel: PreferenceViewModel,
    private val enrollmentNumber: String,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {

    override fun invoke() {
        val preferences = viewModel.detailsStateHolder.value

        val leaveAt = buildString {
            val value = preferences.response?.getGetEnrollmentsInfoResponse()?.getLeaveAt()
            // A null value, or any code outside ZG, M6, M4, ZH and M9, becomes "00"; for example,
            // "AB" is submitted as "00".
            if (value == null || (value != "ZG" && value != "M6" && value != "M4" && value != "ZH" && value != "M9")) {
                append("00")
            } else {
                // The non-null assertion depends on detailsStateHolder being unchanged since the
                // check just above.
                append(
                    viewModel.detailsStateHolder.value.response?.getGetEnrollmentsInfoResponse()?.getLeaveAt()!!
                )
            }
        }

        // The first flag is always true here, because leaveAt is never empty: it is either "00" or
        // one of the allowed codes.
        val request = MOLWSPreferencesSubmissionRequest(
            leaveAt.length > 0,
            leaveAt,
            true,
            false,
            false,
            ""
        )

        // The submission runs in viewModelScope, so it is not cancelled when the caller's scope
        // ends.
        viewModel.viewModelScope.launch(
            block = SubmitPreferencesBlock(viewModel, enrollmentNumber, request)
        )
        // The snackbar coroutine starts right away and does not wait for the submission to finish.
        scope.launch(block = SuspendOnceK(snackbarHostState))
    }
}
