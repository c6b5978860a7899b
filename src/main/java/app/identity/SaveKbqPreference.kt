/*
 * Reports the knowledge-based quiz choice as an add-enrollment analytics event, with the view
 * model's current user preference state attached.
 */
package app.identity

import phoneverify.ProfilePhoneViewModel
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

suspend fun saveKbqPreference(viewModel: ProfilePhoneViewModel) {
  val userInfo = viewModel.userPreferenceState.value
  ProfileAnalytics.trackAddEnrollment(AnalyticsEvent.VERIFY_IDENTITY_KBQ, userInfo)
}
