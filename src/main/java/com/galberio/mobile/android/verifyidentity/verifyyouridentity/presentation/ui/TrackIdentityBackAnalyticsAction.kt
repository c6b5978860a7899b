/*
 * Sends the same back event with the same profile state argument as TrackIdentityBackAction,
 * reading profileState.value each time it is invoked.
 */
package com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui

import app.addphonenumber.PinVerificationViewModel
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

class TrackIdentityBackAnalyticsAction(
    private val viewModel: PinVerificationViewModel
) {
    suspend operator fun invoke() {
        ProfileAnalytics.trackAddEnrollment(
            AnalyticsEvent.E7_12_1_11_1_VERIFY_IDENTITY_BACK,
            viewModel.profileState.value
        )
    }
}
