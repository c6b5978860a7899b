/*
 * Runs one of five callbacks chosen by kind: a company string for an EditAddressViewModel, Boolean
 * flags written to isChecked on a SavedCardListViewModel and to isEnabled on a
 * ClaimUrlFor42Provider, a reducer for the intro recipient phone, and a back-stack pop. The
 * reducer returns the new IntroState, and the others return Unit.
 */
package app.claims.callbacks2

import app.address.edit.EditAddressViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.payment.cards2.SavedCardListViewModel
import app.navigation.screens.SetFlagTrueAction
import app.ui.styleables.ClaimUrlFor42Provider
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IntroState

// Several callbacks share this class; kind selects which one runs.
class IntroActionFunction(val target: Any?, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Any kind outside 0 to 3 falls into the navigation branch, so target must then be a
        // NavHostController.
        when (kind) {
            0 -> {
                (target as EditAddressViewModel).updateCompanyInput(p1 as String)
                return Unit
            }

            1 -> {
                val viewModel = target as SavedCardListViewModel
                viewModel.isChecked.value = p1 as Boolean
                return Unit
            }

            2 -> {
                val event = target as CreateClaimEvent.IntroRecipientPhoneChanged
                // For example, "555 0100" sets the phone and clears recipientPhoneError, while ""
                // or "  " sets the phone but keeps whatever error was already there.
                val state = p1 as IntroState
                // A non-blank phone clears the previous error
                return state.copy(
                    recipientPhone = event.value,
                    recipientPhoneError = if (!event.value.isBlank()) null else state.recipientPhoneError
                )
            }

            3 -> {
                val provider = target as ClaimUrlFor42Provider
                provider.isEnabled.value = p1 as Boolean
                return Unit
            }

            else -> {
                val navController = target as NavHostController
                val builder = p1 as NavOptionsBuilder
                // Pops back to the graph root, inclusive (SetFlagTrueAction).
                builder.popUpTo(navController.graph.id) { SetFlagTrueAction().invoke(this) }
                return Unit
            }
        }
    }
}
