/*
 * The single reset-password action, carrying the new password string.
 */
package app.resetpassword

sealed class ResetPasswordAction {
    data class ChangePassword(val resetPwd: String) : ResetPasswordAction()
}
