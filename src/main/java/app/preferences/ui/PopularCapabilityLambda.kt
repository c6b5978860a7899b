/*
 * Chooses by kind. With 0, the string value goes to E_2.i; with 1, it is first prefixed with
 * "Popular capability: ". Any other kind stores p1 in an AddressEditViewModel's inputText.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.address.edit.AddressEditViewModel
import o1.E_2

class PopularCapabilityLambda(private val value: Any, private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> E_2.i(value as String, p1 as SemanticsPropertyReceiver)
            1 -> E_2.i("Popular capability: " + (value as String), p1 as SemanticsPropertyReceiver)
            else -> (value as AddressEditViewModel).inputText.value = p1 as String
        }
    }
}
