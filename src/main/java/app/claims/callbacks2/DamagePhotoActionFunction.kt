/*
 * Runs one of five callbacks chosen by kind, and each casts target and p1 to the types its branch
 * expects. Two write a string or a flag into a view model, one records which field holds focus,
 * one removes a photo slot from a DamageDetailsState, and the fallback updates a location search.
 * Only the photo branch returns a state; the rest return Unit.
 */
package app.claims.callbacks2

import androidx.compose.ui.focus.FocusState
import app.address.edit.EditAddressViewModel
import app.addressbook4.AddressBookViewModel
import sysator.SysaTorViewModel
import app.location.LocationViewModel
import app.support.FieldKey
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState

// Several callbacks share this class; kind selects which one runs.
class DamagePhotoActionFunction(val target: Any?, val kind: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as EditAddressViewModel).updateStateInput(p1 as String)
                return Unit
            }

            1 -> {
                val viewModel = target as AddressBookViewModel
                viewModel.isEditMode.value = p1 as Boolean
                return Unit
            }

            2 -> {
                val viewModel = target as SysaTorViewModel
                val focusState = p1 as FocusState
                // Losing focus records FieldKey.NONE, and gaining focus records SECURITY_GATECODE.
                val fieldKey = if (!focusState.isFocused) FieldKey.NONE else FieldKey.SECURITY_GATECODE
                viewModel.savedState.put(fieldKey, "focusedTextField")
                return Unit
            }

            3 -> {
                val event = target as CreateClaimEvent.DamagePhotoRemoved
                val state = p1 as DamageDetailsState
                // Takes event.slot out of photos with the minus operator and returns the copied
                // state.
                return state.copy(photos = state.photos - event.slot)
            }

            else -> {
                val viewModel = target as LocationViewModel
                viewModel.searchText.value = p1 as String
                // updateCount is called only after searchText already holds p1.
                viewModel.updateCount()
                return Unit
            }
        }
    }
}
