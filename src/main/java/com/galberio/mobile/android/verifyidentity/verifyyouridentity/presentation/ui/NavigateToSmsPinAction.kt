package com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui

import androidx.compose.material3.SnackbarDuration
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import phoneverify.ProfilePhoneViewModel
import app.addphonenumber.PinVerificationViewModel
import drabetra.ResendCodeState
import androidx.navigation.NavController
class NavigateToSmsPinAction(
    private val showSnackbar: (String, SnackbarDuration, String) -> Unit,
    private val enrollmentToken: String,
    private val navController: NavController,
    private val phonePrefix: String,
    private val profilePhoneViewModel: ProfilePhoneViewModel,
    private val pinVerificationViewModel: PinVerificationViewModel
) {
    suspend operator fun invoke() {
        // The enrollment token itself is passed as the snackbar text, tagged "success".
        showSnackbar(enrollmentToken, SnackbarDuration.Short, "success")
        val phoneNumber = profilePhoneViewModel.phoneNumberState.value
        // Both numbers read the same state, so the destination always receives matching phone and
        // confirmation values.
        val confirmationPhoneNumber = profilePhoneViewModel.phoneNumberState.value
        profilePhoneViewModel.navigateToSMSPincode()
        val destination = IdentityVerificationDestination.SMSPinVerificationScreen(
            phonePrefix,
            phoneNumber,
            confirmationPhoneNumber,
            profilePhoneViewModel.countryCodeState.value
        )
        // The pin send state is reset only after navigating, so the new screen is reached before
        // the enrollment is removed from it.
        navController.navigate(destination)
        pinVerificationViewModel.pinSendState.value =
            ResendCodeState.withoutEnrollment(pinVerificationViewModel.pinSendState.value)
    }
}
