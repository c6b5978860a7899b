/*
 * Kinds 0 to 2 hand the target string and a semantics receiver to E_2.i, and kind 1 also enables
 * testTagsAsResourceId. Any higher kind casts target to an event handler and sends it
 * DamagePackageSealableChanged with the YesNoAnswer argument. The result is always Unit.
 */
package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.YesNoAnswer
import o1.E_2
import androidx.compose.ui.semantics.testTagsAsResourceId

class DamagePackageCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val text = target as String
                E_2.i(text, p1 as SemanticsPropertyReceiver)
            }
            1 -> {
                val text = target as String
                val receiver = p1 as SemanticsPropertyReceiver
                // Kind 1 sets testTagsAsResourceId before setting the text.
                receiver.testTagsAsResourceId = true
                E_2.i(text, receiver)
            }
            2 -> {
                val text = target as String
                E_2.i(text, p1 as SemanticsPropertyReceiver)
            }
            else -> {
                // If the argument's type does not match the chosen kind, these casts throw
                // ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val onEvent = target as (Any?) -> Any?
                onEvent(CreateClaimEvent.DamagePackageSealableChanged(p1 as YesNoAnswer))
            }
        }
        return Unit
    }
}
