package app.ui2

import addaddress.AddAddressUserState
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

/**
 * Logs the analytics event for the address success toast.
 */
suspend fun ShowAddressSuccessToast(viewModel: AddAddressUserState) {
    // Suspends until the tracker call returns, so it must be called from a coroutine.
    ProfileAnalytics.trackAddEnrollment(
        AnalyticsEvent.E7_12_1_10_4_ADDRESS_SUCCESS_TOAST,
        viewModel.userDataPreference.value
    )
}
