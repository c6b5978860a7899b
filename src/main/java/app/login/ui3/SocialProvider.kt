package app.login.ui3

/** How a user signs in: with a user ID and password (NONE) or with a social account (GOOGLE). */
enum class SocialProvider {
    NONE,
    GOOGLE;

    companion object {
        /** The sign-up's name for a user ID and password sign-in. */
        val Login get() = NONE
    }
}
