/*
 * Builds one DeliveryCallbacks object for the delivery-change screen, filling each callback slot
 * with a handler bound to the same view model. Several handler classes serve more than one
 * purpose, and the integer passed beside the view model chooses which branch runs when they are
 * invoked. The factory only wires the handlers together; each does its work later, when the screen
 * calls the slot.
 */
package callbacks

import address.ComposableGroup
import app.payment.card.CheckoutActionHandler
import app.checkout3.DeliveryCallbacks
import app.lorlelio.CountrySearchViewAction
import app.lorlelio.CountrySelectedAction
import app.claims2.WelviNixPaymentViewModel
import app.ui.lambdas.MultiAction
import app.ui.lambdas.MultiActionCallbackLambda
import app.ui.lambdas.MultiActionLambda
import Hi.PinFocusCardHandler
import app.healthcare.tracking.PreferenceCallback

object DeliveryCallbacksFactory {
    @JvmStatic
    fun createCallbacks(
        viewModel: WelviNixPaymentViewModel
    ): DeliveryCallbacks {
        // A fresh object is built on each call, so handlers are never shared between two screens.
        val callbacks = DeliveryCallbacks()
        callbacks.onComposableGroup = ComposableGroup(viewModel, 3)
        callbacks.onMultiAction = MultiAction(viewModel, 3)
        callbacks.onMultiActionLambda = MultiActionLambda(viewModel, 2)
        callbacks.onCountrySelected = CountrySelectedAction(viewModel, 1)
        callbacks.onPinFocusCard = PinFocusCardHandler(viewModel, 2)
        callbacks.onFieldStringBuilder = FieldStringBuilder(viewModel)
        callbacks.onAlertRequested = AlertViewModel(viewModel)
        callbacks.onPreferenceChanged = PreferenceCallback(viewModel)
        callbacks.onDeliverToAnotherAddressRequested = DeliverToAnotherAddressLauncher(viewModel)
        callbacks.onPickupUPSLocationRequested = UpsLocationSubmitter(viewModel)
        callbacks.onChangeDeliveryDateRequested = ChangeDeliveryDateSubmitter(viewModel)
        callbacks.onSurepostUpgradeRequested = UpgradeServiceSubmitter(viewModel)
        callbacks.onUpgradePickupAtUPSLocation = WelviNixRequestBuilder(viewModel)
        callbacks.onChangeDeliveryWindow = DeliveryWindowSubmitter(viewModel)
        callbacks.onClearCompleteSubmitChangeDelivery = CountrySearchViewAction(viewModel, 1)
        callbacks.clearGetRatesApiState = MultiActionCallbackLambda(viewModel, 3)
        // Kind 0 makes this slot write its Boolean input into the view model's loading flag.
        callbacks.onShowFeatureUnavailable = StateUpdateAction(viewModel, 0)
        // Launches one of two payment coroutines, chosen by the shouldSubmit flag the screen
        // passes in.
        callbacks.onCheckOut = PaymentLaunchAction(viewModel)
        callbacks.submitShipperInitiatedDCO = CheckoutActionHandler(viewModel, 1)
        callbacks.onClearSubmitShipperInitiatedDCOState = ClearSubmitStateAction(viewModel, 1)
        return callbacks
    }
}
