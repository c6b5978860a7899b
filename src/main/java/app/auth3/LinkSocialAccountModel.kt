/*
 * Mutable form data for linking a social account; only the link-login flag is fixed after
 * creation.
 */
package app.auth3

data class LinkSocialAccountModel(
    var isSocialLink : Boolean = false,
    var socialIdToken : String = "",
    var userName : String = "",
    var emailId : String = "",
    var password : String = "",
    val isLinkLoginFlow : Boolean = false
)
