/*
 * Maps checkout and SPA payment data states onto DataStateHandler's loading, success and error
 * callbacks. Error branches show a short snackbar tagged "failed", and several also drop the
 * shared SpaWebViewHolder.webView and hide the SPA web view.
 */
package pellarel

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.checkout3.WelviNixCheckoutUserState
import app.checkout4.SpaWebViewHolder
import app.screen.compose.DataStateHandler
import app.support.getErrorMessageApiText
import ims.StartupModelHolder
import spa.payment.SpaPaymentData

/**
 * On error, SnackBarContentLambda shows the checkout error and navigates up; on success,
 * SuccessCallbackLambda runs onSuccess.
 */
@Composable
fun SpaInitializationContent(
    userState: WelviNixCheckoutUserState,
    navController: NavHostController,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    onSuccess: () -> Unit,
) {
    val context = LocalContext.current
    val state = userState.checkoutState.value

    // Each branch builds a new wrapper and invokes it at once, so it uses the context, user state
    // and navController captured in this composition.
    DataStateHandler(
        dataState = state.state,
        onLoading = PellaRelLambdas.closeLambda,
        onSuccess = { SuccessCallbackLambda(onSuccess)() },
        onError = { SnackBarContentLambda(showSnackBar, context, userState, navController)() }
    )
}

@Composable
fun PaymentCheckoutSnackBar(
    paymentCheckoutUserState: StartupModelHolder,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    onSuccess: () -> Unit
) {
    val context = LocalContext.current
    // A null errorCode becomes an empty id before the message lookup.
    DataStateHandler(
        dataState = paymentCheckoutUserState.state,
        onLoading = PellaRelLambdas.retryLambda,
        onSuccess = { onSuccess() },
        onError = {
            val errorMsgId =  paymentCheckoutUserState.errorCode.orEmpty()
            val errorMessage = context.getErrorMessageApiText(errorMsgId)
            showSnackBar(errorMessage, SnackbarDuration.Short,"failed")
            SpaWebViewHolder.webView = null
        }
    )
}

@Composable
fun SpaPaymentSubmission(
    stateAndEvent: PellaRelState,
    shouldDisplaySPAWebview: MutableState<Boolean>,
    submitPayment: () -> Unit,
) {
    val spaIdentifierLoadingState = stateAndEvent.spaIdentifierState

    // On success, spaPaymentData is filled before submitPayment runs, so submission sees the new
    // data; the identifier state is cleared last. Errors only clear the identifier state, with no
    // message shown.
    DataStateHandler(
        dataState = spaIdentifierLoadingState.value.state,
        onLoading = PellaRelLambdas.cancelLambda,
        onSuccess = {
            val paymentMethod = stateAndEvent.spaIdentifierState.value.identifierResponse?.paymentMethod.orEmpty()
            stateAndEvent.spaPaymentData = SpaPaymentData(
                pAcctId = stateAndEvent.spaIdentifierState.value.identifierResponse?.paymentGUID.orEmpty(),
                // 2 = PayPal, 1 = any other given method, 0 = none
                pbMethodType = when {
                    // PayPal is tested before the non-empty check, or it would get 1: "paypal"
                    // gives 2, "CARD" gives 1, and a null method (made empty by orEmpty) gives 0.
                    paymentMethod.equals("PAYPAL", ignoreCase = true) -> 2
                    paymentMethod.isNotEmpty() -> 1
                    else -> 0
                },
                pbMediaType = stateAndEvent.spaIdentifierState.value.identifierResponse?.paymentMediaTypeCode.orEmpty(),
                spaPaymentExists = true
            )
            shouldDisplaySPAWebview.value = false
            SpaWebViewHolder.webView = null
            submitPayment()
            stateAndEvent.clearSpaIdentifierState()
        },
        onError = { stateAndEvent.clearSpaIdentifierState() }
    )
}

@Composable
fun SpaErrorSnackBar(
    stateAndEvent: PellaRelState,
    shouldDisplaySpaWebview: MutableState<Boolean>,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    // On error, the state's own error text is used if present, else the failed_to_launch_message
    // string; success only clears the init state.
    DataStateHandler(
        dataState = stateAndEvent.spaInitializationState.value.state,
        onLoading = PellaRelLambdas.continueLambda,
        onSuccess = { stateAndEvent.clearSpaInitializationState() },
        onError = {
            val error = stateAndEvent.spaInitializationState.value.error
                ?: stringResource(R.string.failed_to_launch_message)
            showSnackBar(error, SnackbarDuration.Short,"failed")
            stateAndEvent.clearSpaInitializationState()
            SpaWebViewHolder.webView = null
            shouldDisplaySpaWebview.value = false
        }
    )
}
