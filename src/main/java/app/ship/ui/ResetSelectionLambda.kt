/*
 * Undoes the selection when run. It clears any promo error and sets the selection flag to false,
 * then suspends in hide() until the enrollment sheet is hidden, so the caller resumes only after
 * that.
 */
package app.ship.ui

import androidx.compose.material3.SheetState
import app.addressbook.viewmodel.ShipPackageViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
class ResetSelectionLambda(
    private val viewModel: ShipPackageViewModel,
    private val enrollmentDialog: SheetState,
    private val selectedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.promoErrorMessage.value = null
        selectedState.value = false
        enrollmentDialog.hide()
    }
}
