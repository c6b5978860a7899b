package reviewandpay

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.checkout3.ContactFormState
import app.checkout3.GetTempAccountState
import app.checkout3.PackageShipmentState
import app.checkout3.PaymentStoreResponseState
import app.checkout3.ResourceState
import app.checkout3.ShipmentRatingState
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import app.payment.shipping.ShipmentSubmitted
import app.screen.compose.DataState
import app.uistate.ChargeState
import logging.ErrorLogger

/** The review-and-pay screen's answers, each acted on once when it arrives. */

/** A shipment the service refused is logged with its message. */
@Composable
fun HandleShipmentResult(result: State<ResourceState<PackageShipmentState>>) {
    val value = result.value
    LaunchedEffect(value) {
        if (value.data.dataState == DataState.ERROR) ErrorLogger.logError(value.data.message.orEmpty())
    }
}

/** A failed rating of the shipment is logged with its message. */
@Composable
fun HandleRateResult(result: ResourceState<ShipmentRatingState>, state: ReviewAndPayInitialUserState) {
    LaunchedEffect(result) {
        if (result.data.dataState == DataState.ERROR) ErrorLogger.logError(result.data.message.orEmpty())
    }
}

/** The payment methods, once loaded, go to [listener]. */
@Composable
fun HandlePaymentMethodsResult(
    paymentMethods: State<ContactFormState>,
    state: ReviewAndPayInitialUserState,
    listener: (ContactFormState) -> Unit,
) {
    val value = paymentMethods.value
    LaunchedEffect(value) {
        if (value.dataState == DataState.SUCCESS) listener(value)
    }
}

/** A card the payment store refused opens the card error dialog. */
@Composable
fun HandleCardResult(
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    cardResult: State<ResourceState<PaymentStoreResponseState>>,
    event: ReviewAndPayEvent,
    state: ReviewAndPayInitialUserState,
    showCardErrorDialog: MutableState<Boolean>,
) {
    val value = cardResult.value
    LaunchedEffect(value) {
        if (value.data.dataState == DataState.ERROR) showCardErrorDialog.value = true
    }
}

/** A promo code refused shows the service's message. */
@Composable
fun HandlePromoResult(
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    promoResult: ResourceState<ChargeState>,
    event: ReviewAndPayEvent,
    state: ReviewAndPayInitialUserState,
) {
    LaunchedEffect(promoResult) {
        if (promoResult.data.dataState == DataState.ERROR) showSnackbar(promoResult.data.message.orEmpty(), SnackbarDuration.Short, "")
    }
}

/**
 * The paid shipment: created, ShipmentSubmitted keeps its label's data in the ship session and shows
 * its label (LabelCreatedUI, by its tracking number); refused, the service's message is shown.
 */
@Composable
fun HandleCheckoutResult(
    navController: NavController,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    checkoutResult: State<ResourceState<PackageShipmentState>>,
    state: ReviewAndPayInitialUserState,
) {
    val value = checkoutResult.value
    LaunchedEffect(value) {
        when (value.data.dataState) {
            DataState.SUCCESS -> ShipmentSubmitted(value.data.response, state, navController, value).run()
            DataState.ERROR -> showSnackbar(value.data.message.orEmpty(), SnackbarDuration.Short, "")
            else -> Unit
        }
    }
}

/** A payment the temporary account could not be opened for shows the service's message. */
@Composable
fun HandlePaymentTokenResult(
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    result: State<ResourceState<GetTempAccountState>>,
) {
    val value = result.value
    LaunchedEffect(value) {
        if (value.data.dataState == DataState.ERROR) showSnackbar(value.data.message.orEmpty(), SnackbarDuration.Short, "")
    }
}
