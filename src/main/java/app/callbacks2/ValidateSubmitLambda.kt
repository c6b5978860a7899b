/*
 * Runs the phone form submission as a coroutine block. In save mode it adds the number with the
 * prefix from emailState. Otherwise it compares against the stored number and the verification
 * status, then either submits an edit or leaves the screen.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import membership.emailedit.PhoneNumberViewModel

internal class ValidateSubmitLambda(
    private val isSave: Boolean,
    private val viewModel: PhoneNumberViewModel,
    private val preferencesModel: PreferencesDataModel?,
    private val emailState: MutableState<String>,
    private val navController: androidx.navigation.NavHostController
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isSave) {
            viewModel.submitAddPhoneNumber(
                viewModel.phoneNumberState.value.value,
                preferencesModel,
                emailState.value
            )
        } else {
            // Unchanged number, or no pending verification: leave without submitting
            if ((viewModel.matchingPhoneNumber.value == viewModel.phoneNumberState.value.value
                        && viewModel.phoneCountryCode.value == emailState.value)
                || viewModel.verificationStatus.value != "01"
            ) {
                // Example: a stored 555 and an entered 555 with the same country code and status
                // 02 goes to PIN verification. Status 01 with the same values just goes back.
                val success = (viewModel.verificationStatus.value == "02")
                if (success) {
                    navigateToEntityPinVerification(
                        navController,
                        preferencesModel,
                        viewModel
                    )
                } else {
                    navController.popBackStack()
                }
            } else {
                // Reached only when the status is 01 and the number or country code differs, for
                // example stored 555 and entered 556.
                viewModel.submitEditPhoneNumber(
                    viewModel.phoneNumberState.value.value,
                    emailState.value,
                    preferencesModel,
                    viewModel.selectedEntityIndex.value
                )
            }
        }
    }
}
