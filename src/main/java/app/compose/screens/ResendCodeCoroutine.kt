/*
 * Records the resend analytics event for the current profile and then asks the view model to
 * request a new pin for the given phone number.
 */
package app.compose.screens

import app.addphonenumber.PinVerificationViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

/**
 * Handles the resend code coroutine.
 */
suspend fun resendCodeCoroutine(viewModel: PinVerificationViewModel, finalPhoneNumber: String) {
            // Throws if profileState is not a UserDataPreference.
            ProfileAnalytics.trackAddEnrollment(
                AnalyticsEvent.E7_12_1_11_9_ADDRESS_VERIFY_CODE_RESEND,
                viewModel.profileState.value as UserDataPreference
            )
            viewModel.requestPin(finalPhoneNumber, "12")
}
