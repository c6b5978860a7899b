/*
 * Composable helpers that react to the state of payment and shipping requests. Each takes a
 * ResourceState and passes its status to DataStateHandler, along with lambdas for the loading,
 * success and error branches. On success, several of them copy response fields into the DataSink
 * that the screens share. On failure, some show a snackbar, hide a dialog or run a clear callback.
 * They are called during composition, so they re-run on every recomposition and read the current
 * state each time.
 */
package app.payment.shipping

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.checkout3.ContactFormState
import app.checkout3.DeliveryFormState
import app.checkout3.GetTempAccountState
import app.checkout3.PackageShipmentState
import app.checkout3.PaymentStoreResponseState
import app.checkout3.ResourceState
import app.checkout3.ShipmentRatingState
import com.galberio.mobile.android.payment.R
import app.screen.compose.DataStateHandler
import kotlinx.coroutines.launch
import app.screen.compose.DataStateHolder as BaseState
import strings.StringUtils

/**
 * A stateless holder. All of the state lives in the ResourceState and DataSink arguments.
 */
object PaymentScreens {
    @Composable
    fun handlePaymentState(
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        getPaymentState: ResourceState<PaymentStoreResponseState>,
        state: DataState,
        sink: DataSink,
        showDialog: MutableState<Boolean>
    ) {
        val context = LocalContext.current
        // This scope is tied to this call's place in the composition and is cancelled when the
        // call leaves it.
        val viewModelScope = rememberCoroutineScope()

        // The success branch acts only when both pendingResponse and responseData are non-null. If
        // either one is null, nothing happens.
        DataStateHandler(
            getPaymentState.data.status,
            onLoading = {},
            onSuccess = {
                if (getPaymentState.data.pendingResponse != null) {
                    val data = getPaymentState.data
                    if (data.responseData != null) {
                        sink.getPaymentState.data = data
                        // Consume the pending response so it is only handled once
                        getPaymentState.data.pendingResponse = null
                        // The current screen id, read from the sink, decides between the card
                        // lookup branch and the card number check.
                        val screenId = sink.currentScreenId.value
                        if (screenId == R.string.SCREEN_CARD_LOOKUP_AND_ADD_PAYMENT) {
                            viewModelScope.launch {
                            }
                            LaunchedEffect(Unit) {
                            }
                        } else {
                            // Only the first payment entry is read. An empty payments list gives
                            // null through getOrNull(0), so cardNumber is null and the flow goes
                            // to the snackbar.
                            val paymentList = getPaymentState.data.responseData?.payments?.getOrNull(0)
                            val cardNumber = paymentList?.sccn?.cardNumber
                            if (!cardNumber.isNullOrBlank()) {
                                // copy keeps every other field of the current payment state and
                                // replaces only cardNumber.
                                sink.onPaymentNetworkCallUpdate(
                                    sink.paymentState.value.copy(
                                        cardNumber = paymentList?.sccn?.cardNumber
                                    )
                                )
                                LaunchedEffect(Unit) {
                                }
                            } else {
                                // A blank card number such as "  " also ends up here, because
                                // isNullOrBlank treats it like null.
                                showSnackBar(
                                    context.getString(R.string.error_request),
                                    SnackbarDuration.Short,
                                    "failed"
                                )
                            }
                        }
                    }
                }
            },
            onError = {
                LaunchedEffect(Unit) {
                    // Keyed on Unit, this effect runs once while the error branch stays composed,
                    // and it closes the dialog.
                    showDialog.value = false
                }
            }
        )
    }

    @Composable
    fun observePaymentMethod(
        getPaymentMethodApiState: ResourceState<ContactFormState>,
        sink: DataSink,
        clearGetPaymentState: () -> Unit
    ) {
        // A success with null responseData is treated the same as an error: both call
        // clearGetPaymentState. Only non-null data reaches the sink.
        DataStateHandler(
            getPaymentMethodApiState.data.status,
            onSuccess = {
                val data = getPaymentMethodApiState.data.responseData
                if (data != null) {
                    sink.getStripeCountries = data
                } else {
                    clearGetPaymentState()
                }
            },
            onError = {
                clearGetPaymentState()
            }
        )
    }

    @Composable
    fun showPaymentRequestProgress(
        paymentRequestState: ResourceState<BaseState>
    ) {
        // Only an empty loading handler is supplied, so this call shows nothing for any status.
        DataStateHandler(
            paymentRequestState.data.status,
            onLoading = {}
        )
    }

    @Composable
    fun loadPaymentTypes(
        getPaymentTypeApiState: ResourceState<DeliveryFormState>,
        sink: DataSink,
    ) {
        // A null responseData leaves sink.getPaymentTypeState unchanged, so any earlier list stays
        // in place.
        DataStateHandler(
            getPaymentTypeApiState.data.status,
            onSuccess = {
                val data = getPaymentTypeApiState.data.responseData
                if (data != null) {
                    sink.getPaymentTypeState = data.paymentTypes
                }
            }
        )

    }

    @Composable
    fun loadShippingRates(
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        getShippingRateServiceApiState: ResourceState<ShipmentRatingState>,
    ) {
        val context = LocalContext.current

        DataStateHandler(
            getShippingRateServiceApiState.data.status,
            onLoading = {},
            onError = {
                LaunchedEffect(getShippingRateServiceApiState.data.error) {
                }
            }
        )
    }

    @Composable
    fun loadTAccount(
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        getTAccountApiState: ResourceState<GetTempAccountState>,
        state: DataState,
        sink: DataSink,
    ) {
        val context = LocalContext.current

        DataStateHandler(
            getTAccountApiState.data.status,
            onLoading = {},
            onSuccess = {
                LaunchedEffect(Unit) {
                }
            },
            onError = {
                LaunchedEffect(Unit) {
                }
            }
        )
    }

    @Composable
    fun handleShipPackage(
        navController: NavController,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        shipPackageApiState: ResourceState<PackageShipmentState>,
        sink: DataSink
    ) {
        val context = LocalContext.current

        DataStateHandler(
            shipPackageApiState.data.status,
            onLoading = {},
            onSuccess = {
                val response = shipPackageApiState.data.responseData
                if (response != null) {
                    // The tracking number is taken from the last package result. A null at any
                    // step of the chain, or an empty result list, gives null.
                    val trackingNumber =
                        response.shipmentResponse?.shipmentResults?.packageResults?.lastOrNull()?.trackingNumber
                    // The response is stored in the sink only when StringUtils.isValid accepts the
                    // tracking number. Otherwise the sink keeps its previous shipment state.
                    if (StringUtils.isValid(trackingNumber)) {
                        sink.shipPackageState.data = shipPackageApiState.data
                        LaunchedEffect(Unit) {
                        }
                    }
                }
            },
            onError = {
                LaunchedEffect(shipPackageApiState.data.error) {
                    // The effect is keyed on the error value, so the snackbar shows once for each
                    // distinct error rather than on every recomposition. An equal error does not
                    // show it again while this branch stays composed.
                    showSnackBar(
                        context.getString(R.string.error_request),
                        SnackbarDuration.Short,
                        "failed"
                    )
                }
            }
        )
    }
}
