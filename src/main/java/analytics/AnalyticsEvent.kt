package analytics

import app.nav.Logger2
import app.nav.TraceSpan
import onboarding.OnboardingStep
import profile.analytics.logTagOf
import profile.analytics.wordsOf

/**
 * The events that screens send through [Analytics]: [screenPath] is the path that the event's data
 * names and [section] its content group; a [logOnly] event (a view) goes to the event log only,
 * and an onboarding tap goes through OnboardingAnalytics as its [step]. The log tag and the event
 * name come from the constant's name, as in profile.analytics.
 */
enum class AnalyticsEvent(
    val screenPath: String,
    val section: String,
    val logOnly: Boolean = false,
    val step: OnboardingStep? = null,
) {
    E7_12_1_13_1_ONBOARDING_PROGRESS_VIEW(ONBOARDING, "OnBoarding", step = OnboardingStep.PROGRESS_BAR_0_PERCENT),
    E7_12_1_13_2_ONBOARDING_CARET_CTA(ONBOARDING, "OnBoarding", step = OnboardingStep.PROGRESS_BAR_0_PERCENT_CARET),
    E7_12_1_13_3_ONBOARDING_SCREEN_VIEW(ONBOARDING, "OnBoarding", step = OnboardingStep.PROGRESS_BAR_0_PERCENT_SCREEN),
    E7_12_1_13_4_ONBOARDING_PROGRESS_10_VIEW(ONBOARDING, "OnBoarding", step = OnboardingStep.PROGRESS_BAR_10_PERCENT),
    E7_12_1_13_5_ONBOARDING_PROGRESS_40_VIEW(ONBOARDING, "OnBoarding", step = OnboardingStep.PROGRESS_BAR_40_PERCENT),
    E7_12_1_13_6_ONBOARDING_PROGRESS_70_VIEW(ONBOARDING, "OnBoarding", step = OnboardingStep.PROGRESS_BAR_70_PERCENT),
    E7_12_1_13_7_ONBOARDING_PROGRESS_100_VIEW(ONBOARDING, "OnBoarding", step = OnboardingStep.PROGRESS_BAR_100_PERCENT),
    E7_12_1_13_8_ONBOARDING_PROGRESS_100_CLOSE_CTA(ONBOARDING, "OnBoarding", step = OnboardingStep.PROGRESS_BAR_100_PERCENT_CLOSE),
    E7_12_1_13_9_ONBOARDING_ADD_ADDRESS_CTA(ONBOARDING, "OnBoarding", step = OnboardingStep.ADD_ADDRESS),
    E7_12_1_13_10_ONBOARDING_PUSH_NOTIFICATIONS_CTA(ONBOARDING, "OnBoarding", step = OnboardingStep.ALLOW_PUSH_NOTIFICATIONS),
    E7_12_1_13_11_ONBOARDING_ADD_CARD_CTA(ONBOARDING, "OnBoarding", step = OnboardingStep.ADD_CARD),
    E7_12_1_13_12_ONBOARDING_DELIVERY_PREFERENCES_CTA(ONBOARDING, "OnBoarding", step = OnboardingStep.VIEW_DELIVERY_PREFERENCES),
    E7_12_1_13_17_ONBOARDING_DO_THIS_LATER_CTA(ONBOARDING, "OnBoarding", step = OnboardingStep.IM_GOOD),
    E7_12_1_13_18_ONBOARDING_DO_NOT_SUGGEST_AGAIN_CTA(ONBOARDING, "OnBoarding", step = OnboardingStep.DONT_SUGGEST_AGAIN),
    E7_12_1_13_19_ONBOARDING_CLOSE_CTA(ONBOARDING, "OnBoarding", step = OnboardingStep.CLOSE_BUTTON),
    E8_15_4_4_WHATS_NEW_BANNER_SECONDARY_CTA(WHATS_NEW, "Home"),
    E8_15_4_5_WHATS_NEW_ALL_FEATURES_PAGE_VIEW(WHATS_NEW, "Home", true),
    E8_15_4_7_WHATS_NEW_FEATURES_PAGE_DISMISS(WHATS_NEW, "Home"),
    E8_18_2_10_2_CLAIM_NUMBER_SHOW_LESS(ADD_DOCUMENTS, "Claims"),
    E8_18_2_10_5_ATTACH_DOCUMENTS_CTA(ADD_DOCUMENTS, "Claims"),
    E8_18_2_10_10_TERMS_LINK(ADD_DOCUMENTS, "Claims"),
    E8_18_2_10_12_BACK_ARROW(ADD_DOCUMENTS, "Claims"),
    E8_18_2_10_15_CONFIRMATION_SUCCESS_DONE_CTA(ADD_DOCUMENTS, "Claims"),
    E8_18_2_10_18_CONFIRMATION_FAILED_DONE_CTA(ADD_DOCUMENTS, "Claims"),
    RETURN_DETAILS_VIEWED(RETURN, "Tracking", true),
    RETURN_REFERENCE_VIEWED(RETURN, "Tracking", true),
    DROP_OFF_RETURN_VIEWED(RETURN, "Tracking", true),
    PICKUP_RETURN_VIEWED(RETURN, "Tracking", true),
    MAIL_IN_RETURN_VIEWED(RETURN, "Tracking", true);

    val logTag: String = logTagOf(name)

    val eventName: String = wordsOf(name)

    companion object {
        /** A plain log action under the given name; the caller logs it. */
        @JvmStatic
        fun create(name: String): TraceSpan = Logger2.startAction(name)
    }
}

private const val ONBOARDING = "ProfileMenu/OnBoarding"
// The code names no path for the events below: these paths, and their sections, are this file's own.
private const val WHATS_NEW = "Home/WhatsNew"
private const val ADD_DOCUMENTS = "Claims/AddDocuments"
private const val RETURN = "Tracking/Return"
