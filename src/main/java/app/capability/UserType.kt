package app.capability

/**
 * The kinds of user a capability can be shown to; the login statuses map to the entries of the
 * same name.
 */
enum class UserType {
    LoggedOut,
    LoggedIn,
    LoggedInNoMyChoice,
    LoggedInMyChoice,
    LoggedInSocialNoMyChoice,
    LoggedInSocialMyChoice;

    companion object {
        val all: Set<UserType> = entries.toSet()
        val defaultTypes: Set<UserType> = all
    }
}
