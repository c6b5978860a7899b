/*
 * Dispatches one of three callbacks by kind: kind 0 records a measured width into an int state,
 * kind 1 passes text and a semantics receiver to a helper, and any other kind writes a country
 * into the account view model's selected country. The casts fail if the captured value and the
 * argument don't match the kind.
 */
package app.dropdown

import app.account2.AccountViewModel
import androidx.compose.runtime.MutableIntState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntSize

class SemanticsHandler(
    val target: Any?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val state = target as MutableIntState
                // The upper 32 bits of the packed size hold the width
                state.intValue = (arg as IntSize).width
            }
            1 -> {
                val text = target as String
                val scope = arg as SemanticsPropertyReceiver
                SemanticsHelper.i(text, scope)
            }
            else -> {
                val viewModel = target as AccountViewModel
                val country = arg as String
                viewModel.selectedCountry.value = country
            }
        }
    }
}
