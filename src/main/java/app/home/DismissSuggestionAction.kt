/*
 * Click handler that dismisses a suggestion. It launches a tracking coroutine and reports a named
 * action, deletes the promo chosen by the shared promo index, then pops the navigation back stack.
 * Tracking runs on the given scope, while the delete runs on the view model's own scope.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.account3.DeleteLambda
import app.account3.HomeViewModel
import app.nav.Logger2
import app.support.ActionIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissSuggestionAction(
    private val navController: androidx.navigation.NavHostController,
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val isMeTab: Boolean,
    private val hasPromo: Boolean
) : () -> Unit {

    override fun invoke() {
        // The promo tracking path runs only when both flags are set; in every other case the Track
        // Tab tracker and label are used.
        if (isMeTab && hasPromo) {
            scope.launch(block = DismissPromoTrackingAction(viewModel))
            Logger2
                .startAction("To Me Tab: Suggested for you - Dismiss on promo - Don’t Suggest This Again")
                .report()
        } else {
            scope.launch { TrackTabDismissTracker(viewModel).invoke() }
            Logger2
                .startAction("Track Tab: Suggested for you - Dismiss on promo - Don’t Suggest This Again")
                .report()
        }

        val allPromoIds = listOf(
            "connect_ups_store",
            "add_widgets_to_home_screen",
            "never_type_another_tracking_number",
            "plan_your_day",
            "see_all_package_details",
            "add_driver_instructions"
        )
        // getOrNull gives a null promoId for an index outside 0..5, so nothing is deleted in that
        // case.
        val promoId = allPromoIds.getOrNull(ActionIds.promoIndex.toInt())

        if (promoId != null) {
            viewModel.viewModelScope.launch(block = DeleteLambda(viewModel, promoId))
        }

        navController.popBackStack()
    }
}
