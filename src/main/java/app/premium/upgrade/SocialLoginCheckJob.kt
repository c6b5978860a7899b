/*
 * Reads only the first stored social login entry into the view model, and a missing entry gives
 * false.
 */
package app.premium.upgrade

import kotlinx.coroutines.flow.first

class SocialLoginCheckJob(
    private val viewModel: PremiumUpgradeViewModel
) {
    suspend fun execute() {
        viewModel._socialLoginState.value = viewModel.appDataPrefUtil.getPreferenceEntry("is_social_login_success").first()?.toBoolean() ?: false
    }
}
