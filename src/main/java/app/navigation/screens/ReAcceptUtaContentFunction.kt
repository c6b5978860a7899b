package app.navigation.screens

import app.login.reaccept.ReAcceptAction
import app.login.viewmodel.LoginViewModel

/**
 * The actions of the terms screen, chosen by [kind]. Kind 0 is its accept button: the terms are
 * accepted and the login that asked for them is made again.
 */
internal class ReAcceptUtaContentFunction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as LoginViewModel).startReAccept(ReAcceptAction.ReAcceptUTACall(), false)
        }
    }
}
