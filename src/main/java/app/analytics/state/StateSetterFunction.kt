/*
 * Callback whose type picks its behaviour: 0 updates view model flags, and any other value hands
 * ref and the semantics receiver to E_2.i.
 */
package app.analytics.state

import app.account.flows.LorleLioViewModel
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class StateSetterFunction(val ref: Any, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val value = value as Boolean
                val store = ref as LorleLioViewModel
                store.marketingEnabledState.value = value
                // Every call on this branch also forces phone enabled to true, whatever value was
                // passed.
                store.phoneEnabledState.value = true
            }
            else -> {
                val text = ref as String
                val state = value as SemanticsPropertyReceiver
                E_2.i(text, state)
            }
        }
    }
}
