package jaldelin.ui

import app.address.correction.JaldeLinInputState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

// Shared text-change handler, selected by kind.
class EventLambda(val target: Any, val kind: Int) : ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val inputState = target as JaldeLinInputState
                // Kind 0 writes the new text straight into the email field, so target must be an
                // JaldeLinInputState.
                inputState.emailAddress.value = p1 as String
            }
            else -> {
                // The cast cannot be checked at runtime; a target that is not this function type
                // only fails when it is invoked.
                @Suppress("UNCHECKED_CAST")
                val onEvent = target as (CreateClaimEvent) -> Unit
                // Every other kind treats the text as a city change and forwards it as an
                // AddressCityChanged event.
                onEvent.invoke(
                    CreateClaimEvent.AddressCityChanged(p1 as String)
                )
            }
        }
    }
}
