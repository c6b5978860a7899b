/*
 * A two-argument callback whose constructor fixes its role. Built from a submitter, it passes an
 * account string and a checked flag to updatePaymentAccount. Built from a click handler, it
 * recomposes the login button with the composer given as its first argument.
 */
package app.actions

import androidx.compose.runtime.Composer
import F0.U0_2.a as updateChangedFlags
import app.login.LoginNavigation
import app.ui.callbacks.WelviNixSubmitter

class PaymentAccountHandler : Function2<Any?, Any?, Any?> {

    val case: Int
    val context: Any

    /**
     * The click-handler form selects case 1 and keeps onClick as context.
     */
    constructor(flags: Int, onClick: () -> Unit) {
        case = 1
        context = onClick
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (case) {
            0 -> {
                (context as WelviNixSubmitter).updatePaymentAccount(first as String, second as Boolean)
            }
            else -> {
                // Recomposes the login button with the given composer.
                LoginNavigation.LoginButton(context as (() -> Unit), first as Composer, updateChangedFlags(7))
            }
        }
        return Unit
    }

    /**
     * The submitter form selects case 0.
     */
    constructor(submitter: WelviNixSubmitter) {
        case = 0
        context = submitter
    }
}
