/*
 * A one-argument function whose behaviour is chosen by kind. With kind 0, it passes payload as
 * text, with the argument as a semantics receiver, to o1.E_2.i and returns Unit. With any other
 * kind, it returns a copy of the damage-details state with packageContains taken from the claim
 * event.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState

class DispatchFunction(
    val payload: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The casts are not checked against kind, so a payload or argument of the wrong type for
        // its branch throws ClassCastException.
        when (kind) {
            0 -> {
                val text = payload as String
                val semanticsScope = p1 as SemanticsPropertyReceiver
                o1.E_2.i(text, semanticsScope)
                return Unit
            }
            else -> {
                // Any event other than DamagePackageContainsChanged fails the cast. Only
                // packageContains changes in the returned copy.
                val event = payload as CreateClaimEvent
                val state = p1 as DamageDetailsState
                return state.copy(
                    packageContains = (event as CreateClaimEvent.DamagePackageContainsChanged)
                        .option,
                )
            }
        }
    }
}
