package app.support

/**
 * The social account that a login is to be linked to once the user has accepted the terms: the
 * user ID, the password (phoneNumber) and the social sign-in token.
 */
class SocialAccountInfo {
    var userName: String = ""
    var phoneNumber: String = ""
    var token: String = ""
    var linkRequired: Boolean = false
}
