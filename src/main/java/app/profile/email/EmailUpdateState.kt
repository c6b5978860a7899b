/*
 * Three outcomes for an email update: idle, success or failure.
 */
package app.profile.email

sealed class EmailUpdateState {
    object Idle : EmailUpdateState()
    class Success : EmailUpdateState()
    class Failure : EmailUpdateState()
}
