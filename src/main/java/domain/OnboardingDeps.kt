package domain

import app.onboarding2.OnboardingViewModel

/**
 * What the profile's onboarding view model drives: the onboarding steps' view model, which moves
 * the steps on ([navigator]) and reports their progress ([callback]).
 */
class OnboardingDeps(val navigator: OnboardingViewModel) {
    val callback: OnboardingViewModel get() = navigator
}
