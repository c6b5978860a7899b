package app.onboarding

/**
 * The onboarding steps a new member completes; OnboardingSteps gives each its weight, and the
 * onboarding store keeps the completed ones by name.
 */
enum class OnboardingStep {
    PROFILE_SETUP,
    ADDRESS_SETUP,
    NOTIFICATION_PREFERENCES,
    PAYMENT_METHOD,
    DELIVERY_PREFERENCES,
}
