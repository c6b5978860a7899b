/*
 * The branches are checked in a fixed order: login, then price, then a promo popup gate, then
 * whether package inputs are stale. Only the last path reaches review and pay.
 */
package app.ship.ui

import app.util.StringChecks

import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import tracing.TraceContext
import app.addressbook.viewmodel.ShipPackageViewModel
import app.support.DateTimeUtil
import com.galberio.mobile.android.ship.model.ServiceCardItem
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.launch

// Handles service card tap: validates login, checks promo, logs analytics, then continues or refreshes rates.
class ServiceCardSelectHandler(
    private val loggedInState: MutableState<Boolean>,
    private val selectionState: ShipPackageViewModel,
    private val onLoginRequired: () -> Unit,
    private val viewModel: EntryFieldViewModel,
    private val weightState: NavHostController,
) : (ServiceCardItem) -> Unit {

    override fun invoke(serviceCard: ServiceCardItem) {
        if (!loggedInState.value) {
            // When the user is not logged in, the card is not stored. LOGIN_HELPER is set as the
            // message state and only the login callback runs.
            selectionState.promoErrorMessage.value = ErrorState.LOGIN_HELPER
            onLoginRequired()
        } else if (0.0f != serviceCard.serviceTotalPrice) {
            // A card is stored as the selection only if its total price is nonzero. A price of
            // exactly 0.0f falls to the isPromoEligible branch instead.
            selectionState.selectedServiceCard = serviceCard
            val displayableStrings = selectionState.displayableStrings

            // The promo gate requires hasLoaded, an empty account number, isCountryBlank, non-null
            // displayable strings, and both strings passing StringChecks.b.
            if (selectionState.hasLoaded && selectionState.accountNumber.value.isEmpty() && DateTimeUtil.isCountryBlank() &&
                displayableStrings != null && StringChecks.b(displayableStrings.thankYouMCUserStr) && StringChecks.b(displayableStrings.percentSavedStr)
            ) {
                selectionState.promoErrorMessage.value = ErrorState.SUCCESSFUL_ADDRESS
                onLoginRequired()
                // Clearing hasLoaded means this popup branch is not taken again until something
                // sets it back. This tap does not continue to review.
                selectionState.hasLoaded = false
                // recordPromoPopupShown runs in the view model's scope, so this handler returns
                // without waiting for it.
                selectionState.viewModelScope.launch { selectionState.recordPromoPopupShown() }
            } else {
                TraceContext.getInstance()?.trackEvent("Shipping Service Selected")

                // Rates are refetched instead of continuing when either of two cases holds. One is
                // a changed request with updated dimensions or weight; the other is an empty or
                // zero weight with its error showing.
                if ((viewModel.requestUpdated.value && viewModel.dimensionsAndWeightUpdated()) || (viewModel.ifWeightIsEmptyOrZero() && viewModel.showPackageWeightError.value)) {
                    viewModel.dismissKeyboardAndInvokeAPI()
                } else {
                    AddressEntryScreens.continueToReviewAndPay(selectionState, viewModel, weightState, serviceCard)
                }
            }
        } else {
            selectionState.isPromoEligible.value = true
        }
    }
}
