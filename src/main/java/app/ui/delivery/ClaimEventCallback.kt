/*
 * Combines one captured value and a kind code into a one-argument function. Kinds 0 to 2 treat the
 * captured value as text applied to a semantics receiver, and any other kind treats it as a
 * claim-event handler.
 */
package app.ui.delivery

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

class ClaimEventCallback(
    val captured: Any,
    val kind: Int
) : Function1<Any, Any> {
    override fun invoke(parameter: Any): Any {
        return when (kind) {
            // Kinds 0, 1 and 2 share this branch, and each cast throws ClassCastException on a
            // mismatched type.
            0, 1, 2 -> {
                val text = captured as String
                val scope = parameter as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                o1.E_2.i(text, scope)
                Unit
            }
            else -> {
                // Because of type erasure, this cast only checks that captured is a Function1. A
                // handler with a different argument type fails only when it is invoked.
                val callback = captured as Function1<CreateClaimEvent, Unit>
                val s = parameter as String
                callback.invoke(CreateClaimEvent.IntroRecipientPhoneExtChanged(s))
                Unit
            }
        }
    }
}
