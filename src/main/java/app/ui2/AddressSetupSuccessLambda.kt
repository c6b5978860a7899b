package app.ui2

import addaddress.AddAddressUserEvent
import androidx.compose.material3.SnackbarDuration
import app.onboarding.OnboardingStep

/**
 *  Marks the address setup step as completed and shows a short success snackbar with the given message
 */
fun addressSetupSuccess(addressViewModel: AddAddressUserEvent, showSnackBar: (String, SnackbarDuration, String) -> Unit, message: String) {
    // The step is marked complete before the snackbar is shown.
    addressViewModel.setOnboardingStepCompletion(OnboardingStep.ADDRESS_SETUP)
    // The third argument is passed through as the snackbar type.
    showSnackBar(message, SnackbarDuration.Short, "success")
}
