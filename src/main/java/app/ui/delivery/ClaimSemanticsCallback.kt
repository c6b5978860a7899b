/*
 * Kind 0 passes the target string and a semantics receiver to E_2.i; any other kind treats target
 * as an event handler and sends it DamageItemsMissingChanged with the given YesNoAnswer, and every
 * kind returns Unit.
 */
package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.YesNoAnswer
import o1.E_2

class ClaimSemanticsCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val text = target as String
                E_2.i(text, p1 as SemanticsPropertyReceiver)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onEvent = target as (Any?) -> Any?
                onEvent(CreateClaimEvent.DamageItemsMissingChanged(p1 as YesNoAnswer))
            }
        }
        return Unit
    }
}
