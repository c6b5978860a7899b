package app.navigation.screens

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.enrollment2.NameEditViewModel
import enrollment2.MembershipUpdateAction.SaveFullNameAction
import o1.E_2 as SemanticsHelper
/**
 * Three lambdas that share the `(Any?) → Unit` shape.
 *
 *  * kind=0 — captures a `NameEditViewModel`, reads the current full name
 *    and dispatches a `SaveFullNameAction` with the received name variations.
 *  * kind=1 — sets the captured object's `l` flag when an `IOException`
 *    is reported.
 *  * any other kind — applies the captured String to a semantics receiver.
 */
class NameVariationsLambda(
    private val captured: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                captured as NameEditViewModel
                val variations = p1 as List<*>
                // The full name is read when the callback fires, so the action carries the name
                // current at that moment.
                val currentFullName = captured.fullName.value.value
                captured.onAction(SaveFullNameAction(currentFullName, variations))
            }
            1 -> {
                // Marks that an IOException was reported by setting the flag on the captured
                // object.
                captured as M3.b_2
                captured.l = true
            }
            else -> {
                val label = captured as String
                SemanticsHelper.i(label, p1 as SemanticsPropertyReceiver)
            }
        }
    }
}
