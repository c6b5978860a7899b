/*
 * One callable whose behaviour is picked by i: for 0, 1 and 2 the argument is taken as a semantics
 * receiver and passed to E_2.i along with t as a String. Any other i treats t as a handler of
 * CreateClaimEvent values and sends it an AddressContactNameChanged built from the string
 * argument. A mismatched type throws ClassCastException at the cast.
 */
package app.address

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import o1.E_2

class ClaimContactNameLambda(val t: Any, val i: Int) : Function1<Any, Unit> {
    override fun invoke(obj: Any) {
        when (i) {
            0 -> {
                val scope = obj as SemanticsPropertyReceiver
                E_2.i(t as String, scope)
                return Unit
            }
            1 -> {
                val scope = obj as SemanticsPropertyReceiver
                E_2.i(t as String, scope)
                return Unit
            }
            2 -> {
                val scope = obj as SemanticsPropertyReceiver
                E_2.i(t as String, scope)
                return Unit
            }
            else -> {
                obj as String
                (t as Function1<CreateClaimEvent.AddressContactNameChanged, Unit>).invoke(CreateClaimEvent.AddressContactNameChanged(obj))
                return Unit
            }
        }
    }
}
