/*
 * Acts as a one-argument callback that picks its behaviour by kind, casting captured and p1 to the
 * types that branch expects.
 */
package createclaim.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import o1.E_2

class AddressStateLambda(
    private val captured: Any?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val onEvent = captured as (CreateClaimEvent) -> Unit
                val state = p1 as String
                // Wraps the entered text in an AddressStateChanged event and passes it to the
                // captured handler.
                onEvent(CreateClaimEvent.AddressStateChanged(state))
            }

            else -> {
                E_2.i(captured as String, p1 as SemanticsPropertyReceiver)
            }
        }
    }
}
