/*
 * Reports the voice-call verification choice as an add-enrollment analytics event, with the view
 * model's current user preference state attached.
 */
package app.identity

import phoneverify.ProfilePhoneViewModel
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

suspend fun saveVoiceCallPreference(viewModel: ProfilePhoneViewModel) {
  val userInfo = viewModel.userPreferenceState.value
  ProfileAnalytics.trackAddEnrollment(AnalyticsEvent.E7_12_1_11_3_VERIFY_IDENTITY_CALL, userInfo)
}
