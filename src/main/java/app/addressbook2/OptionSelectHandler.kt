/*
 * Handles a dropdown choice for one address field. It stores the chosen value, collapses both the
 * local and the view-model dropdown flags, and writes the value to the view model under fieldKey.
 */
package app.addressbook2

import app.addressbook4.AddressEditViewModel
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class OptionSelectHandler(
    val selected: Ref.ObjectRef<String>,
    val expanded: MutableState<Boolean>,
    val viewModel: AddressEditViewModel,
    val fieldKey: String,
) : Function1<String, Unit> {
    override fun invoke(selectedOption: String): Unit {
        // Options may be "label|value"; the part after the separator is used when present.
        val parts = selectedOption.split("|")
        // "Home|H" stores "H", and "a|b|c" stores "b".
        selected.element = if (parts.size > 1) parts[1] else parts[0]
        expanded.value = false
        viewModel.updateField(selected.element, fieldKey)
        viewModel.dropdownExpanded.value = false
    }
}
