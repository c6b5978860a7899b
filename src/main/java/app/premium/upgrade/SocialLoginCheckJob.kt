package app.premium.upgrade

class SocialLoginCheckJob(
    private val viewModel: PremiumUpgradeViewModel
) {
    suspend fun execute() {
        // A missing entry or any text other than "true" (case-insensitive) gives false.
        viewModel._socialLoginState.value = flow.i_2.k(viewModel.appDataPrefUtil.getPreferenceEntry("is_social_login_success"))?.toBoolean() ?: false
    }
}
