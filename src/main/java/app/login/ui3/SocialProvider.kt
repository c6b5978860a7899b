package app.login.ui3

/** How a user signs in: with a user ID and password (NONE) or with a social account (GOOGLE). */
enum class SocialProvider {
    NONE,
    GOOGLE,
}
