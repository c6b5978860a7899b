/*
 * Actions for re-acceptance; the only one carries a user id and password.
 */
package app.login.reaccept

sealed class ReAcceptAction {
    data class ReAcceptUTACall(
        val userId: String = "",
        val password: String = ""
    ) : ReAcceptAction()
}
