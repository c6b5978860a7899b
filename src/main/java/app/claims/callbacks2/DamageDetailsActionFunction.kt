/*
 * Runs one of three callbacks chosen by kind: store an address-line-1 string on an
 * EditAddressViewModel, write text into the textInput of a SavedCardListViewModel, or copy a
 * DamageDetailsState with a new packing material. The first two return Unit, and the last returns
 * the new state.
 */
package app.claims.callbacks2

import app.address.edit.EditAddressViewModel
import app.payment.cards2.SavedCardListViewModel
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState
import com.galberio.mobile.android.claims.createclaim.model.PackingMaterial

// Several callbacks share this class; kind selects which one runs.
class DamageDetailsActionFunction(val target: Any?, val kind: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as EditAddressViewModel).updateAddressLine1Input(p1 as String)
                return Unit
            }

            1 -> {
                val viewModel = target as SavedCardListViewModel
                viewModel.textInput.value = p1 as String
                return Unit
            }

            else -> {
                val event = target as CreateClaimEvent.DamagePackingMaterialChanged
                val state = p1 as DamageDetailsState
                // packingMaterialOther is kept only when Other is chosen. Switching from Other to
                // any other material empties it to "", while picking Other again keeps the typed
                // text.
                return state.copy(
                    packingMaterial = event.material,
                    packingMaterialOther = if (event.material != PackingMaterial.Other) "" else state.packingMaterialOther
                )
            }
        }
    }
}
