/*
 * Acts as a one-argument function whose behaviour is picked by variant. Variant 0 hands the string
 * callback and the semantics receiver to E_2.i. Any other variant treats callback as an event
 * handler and sends it obj as the changed intro recipient phone.
 */
package app.payment.charges

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class IntroPhoneChangedLambda(val callback: Any?, val variant: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                E_2.i(callback as String, obj as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onEvent = callback as (CreateClaimEvent) -> Unit
                val phone = obj as String
                onEvent(CreateClaimEvent.IntroRecipientPhoneChanged(phone))
                return Unit
            }
        }
    }
}
