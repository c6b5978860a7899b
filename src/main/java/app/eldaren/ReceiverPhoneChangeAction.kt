/*
 * Callback whose behavior depends on kind. Kinds 0 and 1 apply the String payload to a semantics
 * receiver through SemanticsHelper.i. Any other kind treats the payload as a claim event handler
 * and forwards the argument as a ReceiverPhoneChanged event.
 */
package app.eldaren

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ReceiverPhoneChangeAction(
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val label = payload as String
                val receiver = o as SemanticsPropertyReceiver
                SemanticsHelper.i(label, receiver)
                return Unit
            }
            1 -> {
                val label = payload as String
                val receiver = o as SemanticsPropertyReceiver
                SemanticsHelper.i(label, receiver)
                return Unit
            }
            else -> {
                // This branch needs a payload that takes CreateClaimEvent and a String argument,
                // or the casts throw.
                @Suppress("UNCHECKED_CAST")
                val onEvent = payload as Function1<CreateClaimEvent, Any?>
                val phone = o as String
                onEvent.invoke(CreateClaimEvent.ReceiverPhoneChanged(phone))
                return Unit
            }
        }
    }
}
