package profile.analytics

/**
 * The MC enrollment events of profile creation (adding an address after signing up by email or
 * by a social account), as OnboardingAnalytics.trackMcEnrollment sends them. The log tag and the
 * event name come from the constant's name, as for [AnalyticsEvent]; [suffix] follows the
 * MCEnrollment screen path, and a [logOnly] event (a view) goes to the event log only.
 */
enum class AnalyticsEvent2(val suffix: String, val logOnly: Boolean = false) {
    E7_7_3_5A_1_PROFILE_CREATION_EMAIL_ADD_ADDRESS_VIEW("/Email", true),
    E7_7_3_5A_2_PROFILE_CREATION_EMAIL_ADD_ADDRESS_CTA("/Email"),
    E7_7_3_5A_3_PROFILE_CREATION_EMAIL_ADD_ADDRESS_CLOSE_CTA("/Email"),
    E7_7_3_5A_4_PROFILE_CREATION_EMAIL_ADD_ADDRESS_BASIC_CTA("/Email"),
    E7_7_3_5A_5_PROFILE_CREATION_EMAIL_ADD_ADDRESS_PREMIUM_CTA("/Email"),
    E7_7_3_5A_6_PROFILE_CREATION_EMAIL_ADD_ADDRESS_BACK_CTA("/Email"),
    E7_7_3_5A_7_PROFILE_CREATION_EMAIL_ADD_ADDRESS_BASIC_SUCCESS_VIEW("/Email", true),
    E7_7_3_5A_8_PROFILE_CREATION_EMAIL_ADD_ADDRESS_PREMIUM_SUCCESS_VIEW("/Email", true),
    E7_7_3_5B_1_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_VIEW("/Social", true),
    E7_7_3_5B_2_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_CTA("/Social"),
    E7_7_3_5B_3_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_CLOSE_CTA("/Social"),
    E7_7_3_5B_4_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_BASIC_CTA("/Social"),
    E7_7_3_5B_5_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_PREMIUM_CTA("/Social"),
    E7_7_3_5B_6_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_BACK_CTA("/Social"),
    E7_7_3_5B_7_PROFILE_CREATION_SOCIAL_ADD_ADDRESS_BASIC_SUCCESS_VIEW("/Social", true),
    PREMIUM_SUCCESS_SOCIAL_LOGIN_VIEW("/Social", true);

    val logTag: String = logTagOf(name)

    val eventName: String = wordsOf(name)
}
