/*
 * Password error state: visible by default, the code may be null, and the dialog flag must be
 * given.
 */
package app.auth3

data class PasswordErrorState(
    val isVisible: Boolean = true,
    val errorCode: String?,
    val shouldShowDialog: Boolean
)
