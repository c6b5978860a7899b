/*
 * Handles an option pick in one of two ways, chosen by variant. Variant 0 treats the option as a
 * state name. It closes the state dropdown and records the state and a requester name on the view
 * model. It then looks up an id for the state in payload and resets the other address fields and
 * their errors. Any other variant passes an input change's position to registrar and reacts only
 * when that call returns true. holder, target and payload must have the types each variant casts
 * them to.
 */
package app.addressbook2

import address2.AddressData2
import androidx.compose.foundation.text.selection.L_2
import androidx.compose.foundation.text.selection.r_2
import app.addressbook4.AddressEditViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import input.InputChange
import java.io.Serializable
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableState
class OptionSelectHandler(
    val variant: Int,
    val payload: Serializable,
    val holder: Any?,
    val target: Any?
) : Function1<Any?, Unit> {

    override operator fun invoke(option: Any?) {
        when (variant) {
            0 -> {
                val isStateDropdownExpanded = holder as MutableState<Boolean>
                val viewModel = target as AddressEditViewModel
                val stateTaxSpMap = payload as HashMap<String, Any?>
                val selectedState = option as String
                isStateDropdownExpanded.value = false
                viewModel.selectState(selectedState)
                viewModel.selectRequesterName(selectedState)
                // A state missing from the map gives null, and toString turns that into the text
                // "null", which is passed on as the id.
                val spId = stateTaxSpMap[selectedState].toString()
                viewModel._requesterNameFlow.updateState(null, spId)
                // phoneFlow is reset to false along with the address reset below.
                viewModel.phoneFlow.value = false
                // Picking a state resets the other address fields and keeps the chosen state, so
                // earlier entries cannot carry over into the new selection.
                viewModel.enterCountry("")
                val addressToUpdate = viewModel.addressFormFlow as MutableStateFlow<AddressData2>
                addressToUpdate.updateState(
                    null, (addressToUpdate.value as AddressData2).copy(
                        addressLine1 = "",
                        addressLine2 = "",
                        city = "",
                        state = selectedState,
                        postalCode = "",
                        country = "",
                        attentionName = "",
                    )
                )
                // Clearing the errors and the city hint after the reset stops old validation
                // messages from showing against the now-empty fields.
                viewModel.cityError.value =null
                viewModel.stateError.value =null
                viewModel.cityHintState.value =false
                viewModel.postalError.value =null
                viewModel.countryError.value = null
            }
            else -> {
                val registrar = holder as r_2
                val selectable = target as L_2
                // payload is a shared BooleanRef, so the code that created it can read afterwards
                // whether a change was consumed.
                val consumed = payload as Ref.BooleanRef
                val change = option as InputChange
                // Marks the change as handled once the registrar accepts it.
                if (registrar.c(change.position, selectable)) {
                    change.consume()
                    consumed.element = true
                }
            }
        }
    }
}
