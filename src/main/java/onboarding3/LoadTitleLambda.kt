/*
 * Shows the first value of the FCM token flow in statusText, or empty text when there is none.
 */
package onboarding3

import kotlinx.coroutines.flow.firstOrNull as k

class LoadTitleLambda(
    private val viewModel: OnboardingViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.statusText.value = viewModel.repository.getFcmTokenPreference()?.k() ?: ""
    }
}
