/*
 * Runs one of three callbacks chosen by kind: 0 asks an EditAddressViewModel to load countries for
 * a Context, 1 calls D1 on a G1_2 node for a drag-and-drop event, and any other kind turns an
 * AdditionalDetailsState into a copy with a new tracking number. The first two return Unit, and
 * the last returns the new state.
 */
package app.claims.callbacks2

import android.content.Context
import androidx.compose.foundation.text.input.internal.G1_2
import androidx.compose.ui.draganddrop.DragAndDropEvent
import app.address.edit.EditAddressViewModel
import com.galberio.mobile.android.claims.createclaim.model.AdditionalDetailsState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

// Several callbacks share this class; kind selects which one runs.
class AdditionalDetailsActionFunction(val target: Any?, val kind: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as EditAddressViewModel).loadCountries(p1 as Context)
                return Unit
            }

            1 -> {
                val node = target as G1_2
                // The event is only cast and never read, but the cast still throws if p1 has some
                // other type.
                p1 as DragAndDropEvent
                node.D1()
                return Unit
            }

            else -> {
                val event = target as CreateClaimEvent.AdditionalTrackingNumberChanged
                val state = p1 as AdditionalDetailsState
                // A new tracking number always clears trackingNumberError, even when the new value
                // is blank.
                return state.copy(
                    trackingNumber = event.value,
                    trackingNumberError = null,
                )
            }
        }
    }
}
