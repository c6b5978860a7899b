package app.settings5

import app.profile.model.ReadUserProfileData

/**
 * All fields default, so an empty instance means disabled, not secure, untitled and with no
 * profile config.
 */
class RequestOptions(
    val isEnabled: Boolean = false,
    val isSecure: Boolean = false,
    val title: String = "",
    val config: ReadUserProfileData? = null
)
