package screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.actions.ShipmentSubmitAction
import app.actions.ShipmentSummaryBuilder
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import app.screen.compose.DataState
import app.shipping2.SessionManager
import app.shipping3.ReviewAndPayScreen as ReviewAndPayContent
import app.support.AppConfig
import app.ui.callbacks.WelviNixSubmitter
import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.checkout.model.Payment

/**
 * Review and pay (ShipDestination.ReviewAndPayScreen), opened from a service card of the ship entry:
 * the shipment the ship session holds, the user's saved payment methods, and the pay button, which
 * creates the shipment once the terms are accepted and a payment is chosen. The view model is the
 * injector's; the screen's state and actions are its members.
 */
@Composable
fun ReviewAndPayScreen(navController: NavHostController, showSnackBar: (String, SnackbarDuration, String) -> Unit) {
    val viewModel: WelviNixSubmitter = hiltViewModel()
    // The pickup time the paid shipment's label gives an end-of-day service (as the label page's service details do).
    viewModel.defaultTime = stringResource(R.string.service_details_end_of_the_day)
    val termsError = remember { mutableStateOf(false) }
    val paymentError = remember { mutableStateOf(false) }
    val state = remember(viewModel) {
        SessionManager.getInstance().sessionData?.shipmentDetails?.let {
            viewModel.packageDetailsState.value = it
            // Its applied options are the ones the payment's success fills (the rated packages the label files are saved by):
            // the state keeps its own instance when given equal options, so the session's shipment takes the state's.
            it.appliedOptions?.let { options -> viewModel.appliedOptions.value = options }
            it.appliedOptions = viewModel.appliedOptions.value
        }
        ReviewAndPayInitialUserState(
            shipPackageDetails = viewModel.packageDetailsState,
            termsValidationError = termsError,
            unselectedPaymentMethodError = paymentError,
            appliedOptions = viewModel.appliedOptions,
            paymentMethods = derivedStateOf { viewModel.contactFormState.value.data },
            cardResult = viewModel.paymentStoreState,
            shipmentResult = viewModel.shipmentState,
            checkoutResult = viewModel.shipmentState,
            paymentTokenResult = viewModel.tempAccountStateFlow,
            showLoadingDialog = derivedStateOf { viewModel.shipmentState.value.data.dataState == DataState.LOADING },
            loadPaymentMethods = { viewModel.loadPaymentMethods(AppConfig.countryCode) },
            // The shipping flow's digital wallet: offered while Google Pay is ready (PaymentMethodsContent), paid once
            // the country's wallet settings are loaded.
            paymentOptionsConfig = listOf("GOOGLEPAY"),
            loadEWalletConfig = { viewModel.loadEWalletConfig(AppConfig.countryCode) },
            getLabelCreatedInitialValues = ShipmentSummaryBuilder(viewModel),
        ).apply {
            selectedPayment = viewModel.selectedPaymentState
            userDataState = viewModel.userPreferenceState
            eWalletConfig = viewModel.eWalletConfigState
        }
    }
    val event = remember(viewModel) {
        ReviewAndPayEvent(
            termsCheckBoxClick = { accepted ->
                state.isChecked.value = accepted
                if (accepted) termsError.value = false
            },
            payShipment = {
                val payment = viewModel.selectedPaymentState.value
                termsError.value = !state.isChecked.value
                paymentError.value = payment == Payment()
                if (!termsError.value && !paymentError.value) {
                    viewModel.paymentState.value = payment
                    ShipmentSubmitAction(viewModel, 0).invoke()
                }
            },
        )
    }
    ReviewAndPayContent(navController, null, showSnackBar, event, state)
}
