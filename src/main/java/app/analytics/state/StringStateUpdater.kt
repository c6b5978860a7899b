/*
 * Callback whose type picks its behaviour: 0 writes a language code into the view model's dropdown
 * load state, and any other value calls E_2.k and then E_2.i on the semantics receiver.
 */
package app.analytics.state

import app.account.flows.LorleLioViewModel
import app.lambda.CountryDropdownState
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class StringStateUpdater(val ref: Any, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val value = value as String?
                val vm = ref as LorleLioViewModel
                val current = vm.loadState
                // Throws if the load state holds anything but a CountryDropdownState.
                val state = current.value as CountryDropdownState
                current.value = state.copy(languageCodeFromApi = value)
            }
            else -> {
                val text = ref as String
                val state = value as SemanticsPropertyReceiver
                E_2.k(state, 0)
                E_2.i(text, state)
            }
        }
    }
}
