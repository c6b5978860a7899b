/*
 * Runs one of seven callbacks chosen by kind: input and focus updates for two view models, a
 * coroutine fetch of a saved card, a semantics call, a reducer for the damage reference number, a
 * toggle of a selected location id, and a back-stack pop. Only the reducer returns a state; every
 * other branch returns Unit once its side effect has started or finished.
 */
package app.claims.callbacks2

import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.viewModelScope
import app.address.edit.EditAddressViewModel
import app.enrollment2.NameEditViewModel
import app.home.NavOptionsHandler
import app.location.LocationViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.payment.cards2.SavedCardListViewModel
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.FieldKey
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState
import kotlinx.coroutines.launch

// Several callbacks share this class; kind selects which one runs.
class DamageReferenceActionFunction(val target: Any?, val kind: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as EditAddressViewModel).updateCityInput(p1 as String)
                return Unit
            }

            1 -> {
                val viewModel = target as NameEditViewModel
                val focusState = p1 as FocusState
                // Focus changes are always reported under FieldKey.NAME_VARIATION1, and isFocused
                // tells whether the field gained or lost focus.
                viewModel.onTextFieldFocusChanged(FieldKey.NAME_VARIATION1, focusState.isFocused)
                return Unit
            }

            2 -> {
                val viewModel = target as SavedCardListViewModel
                val cardKey = p1 as String
                // launch returns at once, so Unit comes back before fetchCard finishes. The job
                // runs in viewModelScope and is cancelled along with that scope.
                viewModel.viewModelScope.launch {
                    viewModel.fetchCard(cardKey)
                }
                return Unit
            }

            3 -> {
                val text = target as String
                val scope = p1 as SemanticsPropertyReceiver
                SemanticsHelper.i(text, scope)
                return Unit
            }

            4 -> {
                val event = target as CreateClaimEvent.DamageReferenceNumberChanged
                val state = p1 as DamageDetailsState
                return state.copy(referenceNumber = event.value)
            }

            5 -> {
                val viewModel = target as LocationViewModel
                val id = p1 as Int
                val selection = viewModel.selectedIds
                // Toggle the id in the current selection
                val updated = selection.value.toMutableList()
                // For example, with [4, 7] selected, id 7 gives [4] and id 9 gives [4, 7, 9].
                if (updated.contains(id)) {
                    updated.remove(id)
                } else {
                    updated.add(id)
                }
                // The edited copy replaces the held list, so the list first read from
                // selection.value is never changed in place.
                selection.value = updated
                return Unit
            }

            else -> {
                val navController = target as NavHostController
                val builder = p1 as NavOptionsBuilder
                // Pops the back stack up to the id of the navigation graph, and
                // NavOptionsHandler(3) sets up the popUpTo options.
                builder.popUpTo(navController.graph.id) { NavOptionsHandler(3)(this) }
                return Unit
            }
        }
    }
}
