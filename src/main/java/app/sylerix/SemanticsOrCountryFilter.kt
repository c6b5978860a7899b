/*
 * Callback whose modes 0 to 2 pass arg as a String along with the semantics receiver to E_2.i,
 * while any other mode filters the country list by the typed query.
 */
package app.sylerix

import app.account.flows.LorleLioViewModel
import androidx.compose.runtime.mutableStateOf
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsOrCountryFilter(private val arg: Any?, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> E_2.i(arg as String, p1 as SemanticsPropertyReceiver)
            1 -> E_2.i(arg as String, p1 as SemanticsPropertyReceiver)
            2 -> E_2.i(arg as String, p1 as SemanticsPropertyReceiver)
            else -> {
                val countryViewModel = arg as LorleLioViewModel
                val query = p1 as String

                // An empty query clears the results instead of matching everything, because every
                // name contains the empty string.
                val result = if (query.isEmpty()) {
                    emptyList()
                } else {
                    // The ignoreCase argument to contains is true for each country's display name against
                    // the query.
                    countryViewModel.loadState.value.countryList.value
                        .filter { it.displayName.contains(query, ignoreCase = true) }
                }

                // The source list is read from loadState but the results are written to saveState;
                // for example, the query "an" keeps any name containing "AN" in any mix of case.
                val searchState = countryViewModel.saveState

                val updatedState = searchState.value.copy(
                    filteredCountryList = mutableStateOf(result)
                )
                searchState.value = updatedState
            }
        }
    }
}
