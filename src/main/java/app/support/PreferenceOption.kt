package app.support

/** The membership choices of the preferences screen that its option buttons report. */
enum class PreferenceOption {
    PREFERENCE_MEMBERSHIP_HOLD,
    PREFERENCE_REACTIVATE_MEMBERSHIP,
    PREFERENCE_SELECT_ANOTHER_MEMBERSHIP,
    PREFERENCE_MEMBERSHIP_DETAILS
}
