package app.ui.confirm

/** The kinds of change that the yes/no confirmation asks about; each has its own body text. */
enum class AppDialogs {
    DATA_CHANGE,
    ADMIN_CHANGE,
    PROFILE_CHANGE_AND_SETTINGS,
    SHIPPING
}
