package app.onboarding

/** Where an onboarding task stands: still to do, or done. */
enum class OnboardingStatus {
    Pending,
    Done,
}
