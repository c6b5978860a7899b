/*
 * Reports the SMS verification choice as an add-enrollment analytics event, with the view model's
 * current user preference state attached.
 */
package app.identity

import phoneverify.ProfilePhoneViewModel
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

suspend fun saveSmsPreference(viewModel: ProfilePhoneViewModel) {
  val userInfo = viewModel.userPreferenceState.value
  ProfileAnalytics.trackAddEnrollment(AnalyticsEvent.E7_12_1_11_4_VERIFY_IDENTITY_SMS, userInfo)
}
