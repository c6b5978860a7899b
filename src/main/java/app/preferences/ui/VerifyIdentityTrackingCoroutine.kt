/*
 * Coroutine body that sends the add-enrollment verify-identity analytics event, reading the user
 * preference from the view model when it runs and casting it to a nullable UserDataPreference.
 */
package app.preferences.ui

import app.sysator.PreferenceViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

class VerifyIdentityTrackingCoroutine(private val viewModel: PreferenceViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProfileAnalytics.trackAddEnrollment(AnalyticsEvent.E7_12_1_11_10_ADD_ENROLLMENT_VERIFY_YOUR_IDENTITY_CTA, viewModel.userPreferenceRef.value as UserDataPreference?)
    }
}
