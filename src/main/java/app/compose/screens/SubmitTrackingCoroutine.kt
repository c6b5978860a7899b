/*
 * Records the pin-submit analytics event with the current profile; PinSubmitAction launches it on
 * every invocation.
 */
package app.compose.screens

import app.addphonenumber.PinVerificationViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

/**
 * Handles the submit tracking coroutine.
 */
suspend fun submitTrackingCoroutine(viewModel: PinVerificationViewModel) {
                // The cast throws if profileState does not hold a UserDataPreference.
                ProfileAnalytics.trackAddEnrollment(
                    AnalyticsEvent.E7_12_1_11_6_ADDRESS_VERIFY_CODE_SUBMIT,
                    viewModel.profileState.value as UserDataPreference
                )
}
