/*
 * Reacts to the result of an enrollment-updates request as a suspend function of a CoroutineScope
 * that it never uses. With no errors and shouldSync set, it syncs the updated response into the
 * preferences model and passes both models back to the previous back-stack entry. It then shows a
 * success snackbar and clears the view model's loading flag. With errors, it reports the first one
 * and leaves the screen.
 */
package app.alerts

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController as m
import androidx.compose.material3.SnackbarDuration
import app.flags.PhoneAlertViewModel
import app.preferences.ui.syncSyleRix
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope

internal class HandleEnrollmentUpdateLambda(
    private val response: EnrollmentUpdatesResponse,
    private val showSnackBar: (String, SnackbarDuration, String) -> Unit,
    private val navController: m,
    private val shouldSync: MutableState<Boolean>,
    private val preferencesDataModel: PreferencesDataModel,
    private val updatedResponse: EnrollmentUpdatesResponse,
    private val phoneAlertViewModel: PhoneAlertViewModel,
    private val successMessage: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any error skips syncing entirely, shows only the first error's message and then calls
        // navController.popBackStack().
        if (response.response.errors.isEmpty()) {
            // With no errors but shouldSync false, nothing runs: there is no snackbar and no
            // navigation, and loadingState keeps its value.
            if (shouldSync.value) {
                syncSyleRix(preferencesDataModel, updatedResponse)
                // Both values are stored before any popBackStack, while this entry is still the
                // previous one. When there is no previous entry, the safe calls skip the write.
                navController.previousBackStackEntry?.savedStateHandle
                    ?.set("preferences", preferencesDataModel)
                navController.previousBackStackEntry?.savedStateHandle
                    ?.set("updatedEmailPreferences", updatedResponse)
                // Both branches show the same success snackbar. Only the else branch also calls
                // navController.popBackStack().
                if (!phoneAlertViewModel.isSaveEnabled.value && phoneAlertViewModel.enrollmentNumberTextAlias.value != "" && !phoneAlertViewModel.isPhoneVerified.value) {
                    showSnackBar(
                        successMessage,
                        SnackbarDuration.Short,
                        "success"
                    )
                } else {
                    showSnackBar(
                        successMessage,
                        SnackbarDuration.Short,
                        "success"
                    )
                    navController.popBackStack()
                }
                phoneAlertViewModel.loadingState.value = false
            }
        } else {
            // Reading errors[0] cannot fail here because this branch runs only when the list is
            // not empty. loadingState is not reset on this path.
            showSnackBar(
                response.response.errors[0].message,
                SnackbarDuration.Short,
                "failed"
            )
            navController.popBackStack()
        }
    }
}
