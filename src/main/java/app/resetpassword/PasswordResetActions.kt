/*
 * Holds the actions a password reset screen can dispatch.
 */
package app.resetpassword

sealed class PasswordResetActions {
    data class SendResetPassword(val userName : String, val email : String) : PasswordResetActions()
}
