package com.galberio.mobile.android.util

/**
 * The screen that opened a shared flow (email enrollment, identity verification, promotions), so
 * that the flow can return to it and report where it started.
 */
enum class SourceScreenName {
    HOME,
    TRACK_TAB,
    TO_ME,
    TO_ME_TAB,
    LOGIN,
    SOCIAL_LOGIN,
    ADD_EMAIL,
    ADD_EMAIL_PROFILE,
    EDIT_PASSWORD,
    RESET_PASSWORD,
    WHATS_NEW,
    WHATS_NEW_LANDING_PAGE,
}
