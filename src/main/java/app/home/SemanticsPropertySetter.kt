/*
 * Picks an action by kind: 0 passes a SemanticsPropertyReceiver to o1.E_2.e, and any other value
 * marks a PopUpToBuilder inclusive.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsPropertySetter(private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(target: Any) {
        when(kind) {
            0 -> o1.E_2.e(target as SemanticsPropertyReceiver)
            else -> (target as androidx.navigation.PopUpToBuilder).inclusive = true
        }
    }
}
