/*
 * Suspend block that reports a screen-view event matching the current confirmation phase and
 * passes the user data preference with each report. It reads the state once for the phase and, in
 * the failed case, a second time for the upload count that picks between the full and partial
 * failure screens.
 */
package obnovio.ui

import analytics.ScreenId
import analytics.ScreenTracker
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioConfirmationUiState
import com.galberio.mobile.android.claims.adddocuments.model.ConfirmationPhase
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
class TrackConfirmationPhase(
        private val state: MutableState<ObnoVioConfirmationUiState>,
        private val preference: UserDataPreference
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (state.value.phase) {
            ConfirmationPhase.Uploading -> ScreenTracker.track(ScreenId.E8_18_2_10_13_CONFIRMATION_UPLOADING_SCREEN, preference)
            ConfirmationPhase.Success -> ScreenTracker.track(ScreenId.E8_18_2_10_14_CONFIRMATION_SUCCESS_SCREEN, preference)
            ConfirmationPhase.Failed ->
                // Nothing uploaded counts as a full failure, otherwise a partial one
                if (state.value.uploaded == 0) {
                    ScreenTracker.track(ScreenId.UPLOAD_FAILED_SCREEN, preference)
                } else {
                    ScreenTracker.track(ScreenId.E8_18_2_10_17_CONFIRMATION_FAILED_PARTIAL_SCREEN, preference)
                }
        }
    }
}
