/*
 * Composable helpers that take the status of each checkout request (payment method, payment type,
 * rates, GUID, Google Pay config, charge) and pass it to HandleDataState together with the content
 * and effects for that request. Each screen gets its ResourceState, a snackbar callback and a
 * callback that clears the state. Error branches launch one-shot effects that show a message and
 * are given the clear callback. On payment-method success the response is copied into the shared
 * CheckoutState. navigateToDestination turns an integer code into a back-stack pop and closes the
 * dialog flag it is given.
 */
package app.checkout3

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.charge.ChargeState
import app.googlepay.GooglePaySheet
import app.payment.gpay.GooglePayConfigState
import app.dallenor.reschedule.ReschedulePaymentUserState
import app.screen.compose.DataState as DataStatus
import app.screen.compose.DataStateHandler.Render as HandleDataState
import pellarel.PellaRelState
import app.ui.ConfirmDialog
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination

@Composable
fun paymentMethodErrorEffect(
    paymentMethodApiState: ResourceState<ContactFormState>,
    clearGetPaymentState: () -> Unit,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    context: Context,
) {
    // Keyed on Unit, this effect starts once when the composable enters composition. Later
    // recompositions with a different state or different callbacks do not restart it, so the toast
    // uses the values captured on entry.
    LaunchedEffect(Unit) {
        PaymentErrorToast(paymentMethodApiState, showSnackBar, context, clearGetPaymentState)
    }
}

@Composable
fun chargeAndPaymentContent(chargeAndPaymentRequestState: ResourceState<ChargeState>) {
    // Only the status and the loading singleton are passed, so no other content lambdas are
    // supplied for this request.
    HandleDataState(chargeAndPaymentRequestState.data.status, ErrorSingletons.chargeAndPaymentLoading)
}

@Composable
fun guidContent(
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    getGUIDState: ResourceState<PaymentStoreResponseState>,
    callbacks: FormContent,
    checkoutState: CheckoutState,
    getPaymentTypeUserState: ReschedulePaymentUserState = ReschedulePaymentUserState(null),
    showDialog: MutableState<Boolean>,
    userPreference: UserDataPreference,
    chargeUserDataState: PellaRelState
) {
    val deliveryChargeState = checkoutState.deliveryChargeState
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The third argument builds a ChargeUpdateComposable and invokes it. The trailing lambda does
    // the same with PaymentSheetEffect, and both use the coroutine scope remembered above.
    HandleDataState(
        getGUIDState.data.status,
        ErrorSingletons.guidLoading,
        { ChargeUpdateComposable(getGUIDState, coroutineScope, userPreference, checkoutState, getPaymentTypeUserState, deliveryChargeState, callbacks, chargeUserDataState)() }
    ) {
        PaymentSheetEffect(checkoutState, coroutineScope, userPreference, getGUIDState, context, showDialog, showSnackBar, callbacks)()
    }
}

@Composable
fun googlePayConfigContent(getGooglePayConfigState: ResourceState<GooglePayConfigState>, userPreference: UserDataPreference, mode: Int) {
    val coroutineScope = rememberCoroutineScope()
    // This remembered flag is handed to GooglePayConfigEffect, and setting it to true opens the
    // sheet at the end of this function.
    val _openGpaySheet: MutableState<Boolean> = remember { mutableStateOf(false) }
    HandleDataState(
        getGooglePayConfigState.data.status,
        ErrorSingletons.googlePayConfigLoading,
        ErrorSingletons.googlePayConfigSuccess
    ) {
        LaunchedEffect(Unit) {
            GooglePayConfigEffect(mode, coroutineScope, _openGpaySheet, userPreference)
        }
    }
    // This call sits outside HandleDataState, so the sheet stays shown while the flag is true,
    // whatever the request status becomes. GooglePaySheet gets the same state object so it can
    // reset the flag.
    if (_openGpaySheet.value) GooglePaySheet(_openGpaySheet)
}

@Composable
fun paymentMethodScreen(
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    getPaymentMethodApiState: ResourceState<ContactFormState>,
    checkoutState: CheckoutState, destination: Int = 1, navController: NavController, clearGetPaymentState: () -> Unit
) {
    val context = LocalContext.current
    val showGoBackDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
    if (showGoBackDialog.value) {
        // Each action is remembered against the values it captures, so it is rebuilt only when one
        // of those changes, for example a new destination code.
        ConfirmDialog(
            remember(navController, destination, context) { NavigationAction(destination, showGoBackDialog, navController, context) },
            remember(checkoutState, navController) { ModeSwitchAction(checkoutState, navController, showGoBackDialog) },
            remember(checkoutState, navController) { DualModeAction(checkoutState, navController, showGoBackDialog, 0) }
        )

    }

    HandleDataState(
        getPaymentMethodApiState.data.status,
        onSuccess = {
            val data = getPaymentMethodApiState.data
            val response = data.response
            if (response != null) {
                // A non-null response is stored on the shared CheckoutState, and SUCCESS is
                // written back into the data's status. A null response takes the same error effect
                // as the trailing branch.
                checkoutState.paymentMethodResponse = response
                data.status = DataStatus.SUCCESS
            } else {
                paymentMethodErrorEffect(getPaymentMethodApiState, clearGetPaymentState, showSnackBar, context)
            }
        }
    ) {
        // The trailing lambda reuses the error effect from the null-response case.
        paymentMethodErrorEffect(getPaymentMethodApiState, clearGetPaymentState, showSnackBar, context)
    }
}

@Composable
fun paymentTypeScreen(
    navController: NavController,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    getPaymentTypeApiState: ResourceState<PaymentTypeState>,
    checkoutState: CheckoutState, clearGetPaymentTypeState: () -> Unit
) {
    val context = LocalContext.current
    HandleDataState(
        getPaymentTypeApiState.data.status,
        onSuccess = { PaymentTypesEffect(getPaymentTypeApiState, checkoutState) }
    ) {
        PaymentErrorContent(navController, getPaymentTypeApiState, context, clearGetPaymentTypeState, showSnackBar)
    }

}

@Composable
fun ratesScreen(
    navController: NavController,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    getRatesApiState: ResourceState<ChargeBreakdownState>,
    welviNixUserState: WelviNixCheckoutUserState,
    shouldShowRedirectDialog: MutableState<Boolean>,
    clearRatesApiState: () -> Unit
) {
    val context = LocalContext.current
    // Two positional content lambdas come first and the error content is the trailing lambda.
    // clearRatesApiState and showSnackBar reach both the dialog content and the error content.
    HandleDataState(
        getRatesApiState.data.status,
        { ShipperOnlyContent(welviNixUserState) },
        { ChargeInfoDialogContent(getRatesApiState, welviNixUserState, shouldShowRedirectDialog, context, navController, showSnackBar, clearRatesApiState) }
    ) {
        ChargeInfoScreenContent(navController, getRatesApiState, context, clearRatesApiState, showSnackBar)
    }
}

@Composable
fun ratesSnackBarContent(
    navController: NavController,
    ratesApiState: ResourceState<ChargeBreakdownState>,
    context: Context,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit,
    clearRatesApiState: () -> Unit
) {
    LaunchedEffect(Unit) {
        RefreshThenErrorToast(navController, ratesApiState, showSnackBar, context)
    }
    // This runs in the composition body, so the clear callback fires on every composition of this
    // function. It also runs before the effect above starts, because LaunchedEffect begins only
    // after the composition is applied.
    clearRatesApiState()
}

/**
 * Every branch sets showDialog to false before popping. Codes 1 to 4 pop back to a fixed
 * destination with inclusive = false, so that screen stays on top; for example, code 2 removes
 * every entry above MembershipDetailsScreen. Code 5 and any unknown code pop one entry.
 */
fun navigateToDestination(destination: Int, showDialog: MutableState<Boolean>, navController: NavController) { when (destination) {
    1 -> {
        showDialog.value = false
        navController.popBackStack<ProfileDestination.UserAccountScreen>(inclusive = false)
    }
    2 -> {
        showDialog.value = false
        navController.popBackStack<MembershipDetailsDestination.MembershipDetailsScreen>(inclusive = false)
    }
    3 -> {
        showDialog.value = false
        navController.popBackStack<WelviNixDestination.ChangeDeliveryKnown>(inclusive = false)
    }
    4 -> {
        showDialog.value = false
        navController.popBackStack<UPSUpgradeDestination.UpgradeToUPSGroundKnown>(inclusive = false)
    }
    5 -> {
        // Tell the previous screen that the user came back from the premium sign-up
        navController.previousBackStackEntry?.savedStateHandle?.set("SIGNUP_PREMIUM_NAV_BACK", true)
        // The flag is set before popBackStack because after the pop previousBackStackEntry would
        // no longer refer to the screen being returned to.
        showDialog.value = false
        navController.popBackStack()
    }
    else -> {
        showDialog.value = false
        navController.popBackStack()
    }
}
}
