/*
 * Runs as a suspend block that picks one next step from EmailEditViewModel state: a forced submit,
 * reloading enrollment, moving to PIN verification, or popping back. The checks run in order, so
 * forceSubmit wins over any verification status.
 */
package app.callbacks2

import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.util.SourceScreenName
import kotlinx.coroutines.CoroutineScope
import membership.emailedit.EmailEditViewModel

class VerificationContinuation(
    private val forceSubmit: Boolean,
    private val viewModel: EmailEditViewModel,
    private val inputWrapper: InputWrapper,
    private val preferences: PreferencesDataModel?,
    private val navigator: androidx.navigation.NavHostController,
    private val sourceScreen: SourceScreenName
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val emailState = viewModel.emailState
        if (forceSubmit) {
            viewModel.submitEmail(preferences, inputWrapper.value)
        } else if ((emailState.value as InputWrapper).value != viewModel.selectedEmail.value && viewModel.verificationStatus.value == "01") {
            viewModel.loadEnrollment(
                inputWrapper.value,
                preferences,
                viewModel.selectedIndex.value as Int
            )
        } else {
            val isVerified = viewModel.verificationStatus.value == "02"
            if (!isVerified) {
                navigator.popBackStack()
            } else {
                // Preferences are put on the current entry before navigating, since after navigate
                // the current entry becomes the new destination.
                navigator.currentBackStackEntry?.savedStateHandle?.set("preferences", preferences)
                navigator.navigate(IdentityVerificationDestination.EntityPinVerificationScreen(
                        "Email",
                        (emailState.value as InputWrapper).value,
                        viewModel.entityNumber.value,
                        sourceScreen.name
                    ))
            }
        }
    }
}
