/*
 * Serves as either a semantics block or a cancellation reason validator, picked by kind. Kind 0
 * passes message and the SemanticsPropertyReceiver to E_2.i. Any other kind returns
 * AddressResult.Invalid(message) for a null reason and AddressResult.Valid for any non-null one.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.claims.evtazo.model.CancellationReason
import o1.E_2
import validation.AddressResult

class CancellationReasonValidator(val message: String, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                E_2.i(message, receiver)
                return Unit
            }
            else -> {
                val reason = p1 as CancellationReason?
                return if (reason == null) {
                    AddressResult.Invalid(message)
                } else {
                    AddressResult.Valid
                }
            }
        }
    }
}
