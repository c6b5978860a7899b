/*
 * Sends the verify-identity cancel analytics event through ProfileAnalytics.trackAddEnrollment. It
 * attaches the PIN verification view model's profile state as it is when invoked.
 */
package com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui

import app.addphonenumber.PinVerificationViewModel
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

class TrackIdentityCancelAction(
    private val viewModel: PinVerificationViewModel
) {
    suspend operator fun invoke() {
        ProfileAnalytics.trackAddEnrollment(
            AnalyticsEvent.E7_12_1_11_5_VERIFY_IDENTITY_CANCEL,
            viewModel.profileState.value
        )
    }
}
