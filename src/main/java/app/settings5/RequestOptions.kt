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
) {
    /** The message that came with the result; the profile load flows set it beside the error code. */
    var message: String? = null
        private set

    /**
     * The form the profile load flows write: [isLoading] while the request runs, then whether it
     * failed (kept in [isSecure]), the result's error code (kept in [title], which the error
     * snackbar reads as its key), message and data (kept in [config]).
     */
    constructor(
        isLoading: Boolean,
        hasError: Boolean = false,
        errorCode: String? = null,
        message: String? = null,
        data: ReadUserProfileData? = null
    ) : this(isEnabled = isLoading, isSecure = hasError, title = errorCode ?: "", config = data) {
        this.message = message
    }
}
