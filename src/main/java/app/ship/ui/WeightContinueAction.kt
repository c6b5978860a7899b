/*
 * Handles the continue tap on package dimension entry. It starts UseCustomBoxTracker in the given
 * scope, trims a trailing decimal mark, and then validates. Missing or non-positive dimensions
 * open the missing-input dialog. Otherwise, when no error is showing, it continues if the weight
 * is over the threshold or filled in; if not, it saves the package item and pops back.
 */
package app.ship.ui

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WeightContinueAction(
    private val scope: CoroutineScope,
    private val viewModel: EntryFieldViewModel,
    private val navController: androidx.navigation.NavHostController
) : Function0<Unit> {
    override fun invoke() {
        // launch returns at once, so the checks below do not wait for the tracker coroutine.
        scope.launch {
            UseCustomBoxTracker(viewModel)
        }
        // Trimming runs before the checks, so they see the cleaned input.
        viewModel.trimEndingDecimalMark()
        if (viewModel.isLBHNotEmptyAndGraterThanZero()) {
            // While an error is showing, the tap does nothing.
            if (!(viewModel.showError.value as Boolean)) {
                if (viewModel.ifMaxThresholdExceeded()) {
                    OnContinueClicked(viewModel, navController)
                } else if (!viewModel.ifWeightIsEmptyOrZero()) {
                    OnContinueClicked(viewModel, navController)
                } else {
                    // With an empty or zero weight, the item is saved and the screen is popped
                    // rather than moving forward.
                    SavePackageItem(viewModel, navController)
                    navController.popBackStack()
                }
            }
        } else {
            viewModel.toggleMissingInputErrorDialogState(true)
        }
    }
}
