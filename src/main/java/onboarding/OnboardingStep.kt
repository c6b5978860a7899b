package onboarding

/**
 * The onboarding steps and choices that OnboardingAnalytics reports: the progress bar's stages are
 * logged as screen views, the taps as button clicks.
 */
enum class OnboardingStep {
    PROGRESS_BAR_0_PERCENT,
    PROGRESS_BAR_0_PERCENT_CARET,
    PROGRESS_BAR_0_PERCENT_SCREEN,
    PROGRESS_BAR_10_PERCENT,
    PROGRESS_BAR_40_PERCENT,
    PROGRESS_BAR_70_PERCENT,
    PROGRESS_BAR_100_PERCENT,
    PROGRESS_BAR_100_PERCENT_CLOSE,
    ADD_ADDRESS,
    ALLOW_PUSH_NOTIFICATIONS,
    ADD_CARD,
    VIEW_DELIVERY_PREFERENCES,
    CAMERA_ACCESS_ON,
    CAMERA_ACCESS_OFF,
    LOCATION_SERVICES_ON,
    LOCATION_SERVICES_OFF,
    IM_GOOD,
    DONT_SUGGEST_AGAIN,
    CLOSE_BUTTON,
}
