/*
 * Runs one of three unrelated actions chosen by kind, casting owner and arg to the types that
 * action needs, so a pair that doesn't match its kind throws ClassCastException. Kind 0 stores a
 * menu selection's card in the view model, kind 1 returns an updated damage-details state, and any
 * other kind sets navigation options.
 */
package app.checkout

import app.payment.cards2.SavedCardListViewModel
import app.function.unit.MenuSelection
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.DamageDetailsState
import kotlin.jvm.functions.Function1
import app.home.NavOptionsHandler as NavigationActionLambda
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
class ClaimEventReducer(
    val owner: Any,
    val kind: Int,
) : Function1<Any, Any> {
    /**
     * Only kind 1 returns a real value; the other branches return Unit.
     */
    override fun invoke(arg: Any): Any = when (kind) {
        0 -> {
            val viewModel = owner as SavedCardListViewModel
            val selection = arg as MenuSelection
            viewModel.selectedCardState.value = selection.cardData
            Unit
        }
        1 -> {
            val command = owner as CreateClaimEvent
            val state = arg as DamageDetailsState
            // Returns a copy and leaves the given state unchanged; owner must also be a
            // DamagePackingMaterialOtherChanged, a narrower cast than the one above.
            state.copy(
                packingMaterialOther = (command as CreateClaimEvent.DamagePackingMaterialOtherChanged).value
            )
        }
        else -> {
            val navController = owner as NavHostController
            val builder = arg as NavOptionsBuilder
            // Pops back to the graph's start destination; the popUpTo options are set by applying
            // NavigationActionLambda(1) to the inner builder.
            builder.popUpTo(navController.graph.startDestinationId) { NavigationActionLambda(1)(this) }
            Unit
        }
    }
}
