/*
 * Routes one argument to one of three unrelated targets by kind: a street-two entry on
 * AddressState, placing each measured child held in a vector, or a replacement-sent claim event.
 * Each branch casts both owner and argument, so a mismatched kind throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.address

import app.address2.AddressState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.MeasureResult
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

/**
 * Kind chooses the owner type: AddressState, MutableVector, or a claim-event handler.
 */
class ClaimEventCallback(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val host = owner as AddressState
                host.onStreetTwoEntered(it as String)
            }
            1 -> {
                val host = owner as MutableVector<*>
                // Iterates up to size, not the length of content, because the backing array can
                // hold unused slots.
                for (i in 0 until host.size) {
                    (host.content[i] as MeasureResult).placeChildren()
                }
            }
            else -> {
                val host = owner as (CreateClaimEvent) -> Unit
                host(CreateClaimEvent.ReplacementSentChanged(it as Boolean))
            }
        }
    }
}
