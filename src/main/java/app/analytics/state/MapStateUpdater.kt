/*
 * Callback that swaps the countryLanguageMap inside the view model's load state, which must
 * currently hold a CountryDropdownState.
 */
package app.analytics.state

import androidx.compose.runtime.mutableStateOf
import app.account.flows.LorleLioViewModel
import app.lambda.CountryDropdownState

class MapStateUpdater(val viewModel: LorleLioViewModel) : Function1<Any?, Unit> {
    override fun invoke(map: Any?) {
        // A null or non-HashMap argument throws here.
        val inputMap = map as HashMap<String, String>
        val current = viewModel.loadState
        val state = current.value as CountryDropdownState
        current.value = state.copy(countryLanguageMap = mutableStateOf(inputMap))
    }
}
