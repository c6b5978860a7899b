/*
 * Holds three unrelated click handlers in one class, chosen by kind, with target and data cast to
 * whatever that branch needs. Kind 0 navigates to tracking details for a From Me shipment. Kind 1
 * folds a renewal result into the premium upgrade view model's payment state and reports it. Any
 * other kind opens an external contact page and then hides the dialog. If kind is paired with a
 * mismatched target or data, the cast fails when the handler is invoked.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import dialog.DialogState
import app.checkout3.copy
import app.premium.upgrade.PremiumUpgradeViewModel
import app.ralvabex.PremiumRenewalState
import app.ralvabex.RenewalEventHolder
import app.support.ExternalLinkOpener
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.home.model.FromMeData
import com.galberio.mobile.android.util.Resource
import premiumupgrade2.PremiumApiErrorReporter

/**
 * Merged handlers: open tracking details from the From Me tab, publish a premium renewal
 * result, or open the USPS contact page and hide its dialog.
 */
internal class MultiAction(
    private val kind: Int,
    private val target: Any,
    private val data: Any,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val navController = target as NavHostController
                val trackingNumber = (data as FromMeData).trackingNumber
                navController.navigate(
                    TrackDestination.TrackingDetailsScreen(
                        trackingNumber = trackingNumber,
                        navigateTabType = "fromMeTab",
                    )
                )
            }
            1 -> {
                val viewModel = target as PremiumUpgradeViewModel
                val resource = data as Resource<*>
                val event = PremiumRenewalState()
                // resource.data must be a RenewalEventHolder; a null or differently typed data
                // makes this cast throw before any state changes.
                event.applyDataState((resource.data as RenewalEventHolder).dataState)
                event.message = resource.message
                event.errorCode = resource.errorCode
                // Replaces the state with a copy of its current value carrying the new event, so
                // observers of paymentMethodState see one update.
                viewModel._paymentMethodState.value = viewModel.paymentMethodState.value.copy(event)
                // Runs on every invocation of this branch, after the state update, with the same
                // code and message that were stored in the event.
                PremiumApiErrorReporter.reportPremiumSubmitApiFailure(resource.errorCode, resource.message)
            }
            else -> {
                val context = target as Context
                val dialogState = data as MutableState<DialogState>
                ExternalLinkOpener.open(context, "https://www.usps.com/help/contact-us.htm")
                // The dialog is hidden only after the link opener returns; if it throws, the
                // dialog stays visible.
                dialogState.value = DialogState.USPS_DIALOG_HIDDEN
            }
        }
    }
}
