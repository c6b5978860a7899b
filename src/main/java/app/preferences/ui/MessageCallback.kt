/*
 * Packs several callbacks into one class chosen by lambdaId: ids 0 to 3 apply the string held in
 * messageService to a semantics receiver, and any other id reports an entered value to a
 * user-events service.
 */
package app.preferences.ui

import app.function.noop.TaldaRelUserEvents
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class MessageCallback(val messageService: Any?, val lambdaId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // What messageService and the argument hold depends on the id, and a mismatched pairing
        // fails with ClassCastException at the cast.
        when (lambdaId) {
            0 -> { val d = messageService as String
                   val f = value as SemanticsPropertyReceiver
                   SemanticsHelper.i(d, f) }
            1 -> { val d = messageService as String
                   val f = value as SemanticsPropertyReceiver
                   SemanticsHelper.i(d, f) }
            2 -> { val d = messageService as String
                   val f = value as SemanticsPropertyReceiver
                   SemanticsHelper.i(d, f) }
            3 -> { val d = messageService as String
                   val f = value as SemanticsPropertyReceiver
                   SemanticsHelper.i(d, f) }
            else -> { val svc = messageService as TaldaRelUserEvents
                      val f = value as String
                      // The entered text is forwarded together with a fixed string resource id.
                      svc.onEmailOrPhoneEntered(2131822713, f) }
        }
    }
}
