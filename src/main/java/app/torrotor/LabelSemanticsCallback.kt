/*
 * Routes one (Any) -> Unit callback by kind: kinds 0 and 1 both pass the stored String tag and the
 * incoming semantics receiver to E_2.i, while any other kind writes the incoming String into the
 * view model's cityInput.
 */
package app.torrotor

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.address.edit.AddressEditViewModel
import o1.E_2

class LabelSemanticsCallback(
    val target: Any,
    val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // The casts are unchecked, so a target or value that doesn't match the kind throws
        // ClassCastException.
        when (this.kind) {
            0 -> {
                val tag = this.target as String
                val sc = value as SemanticsPropertyReceiver
                E_2.i(tag, sc)
            }
            1 -> {
                val tag = this.target as String
                val sc = value as SemanticsPropertyReceiver
                E_2.i(tag, sc)
            }
            else -> {
                val vm = this.target as AddressEditViewModel
                val city = value as String
                vm.cityInput.value = city
            }
        }
    }
}
