/*
 * Shows a success snackbar, then moves the identity flow to the SMS PIN screen. It reads the phone
 * state from the profile phone view model and calls that model's navigateToSMSPincode. It then
 * pushes an SMS PIN destination built from the phone, media-type and country-code states and from
 * the constructor strings. Last, it rewrites the PIN view model's send state.
 */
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
        // The screen hands in its "PIN sent" text second and the enrollment token fourth, so the
        // snackbar shows the text and the PIN screen gets the token.
        showSnackbar(enrollmentToken, SnackbarDuration.Short, "success")
        // Both phone values come from the same state and are read before navigateToSMSPincode
        // runs, so the destination is built from the values as they were before that call.
        val phoneNumber = profilePhoneViewModel.profilePhoneState.value
        val confirmationPhoneNumber = profilePhoneViewModel.profilePhoneState.value
        profilePhoneViewModel.navigateToSMSPincode()
        // phoneLastFour uses takeLast(4), so "5551234567" gives "4567", and a number shorter than
        // four characters is passed whole.
        val destination = IdentityVerificationDestination.SMSPinVerificationScreen(
            enrollmentTokenIVUI = phonePrefix,
            isVerifyIdentityScreen = true,
            phoneLastFour = phoneNumber.takeLast(4),
            mediaTypeCode = profilePhoneViewModel.mediaTypeState.value,
            phoneCountryCode = profilePhoneViewModel.countryCodeState.value,
            phonePrefix = confirmationPhoneNumber
        )
        navController.navigate(destination)
        // This runs after navigate and replaces the send state with what withoutEnrollment returns
        // for its current value.
        pinVerificationViewModel.pinSendState.value =
            ResendCodeState.withoutEnrollment(pinVerificationViewModel.pinSendState.value)
    }
}
