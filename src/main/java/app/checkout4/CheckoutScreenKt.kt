/*
 * Builds the checkout screen in Compose. CheckoutWithState passes its arguments unchanged to
 * CheckoutContent. CheckoutContent shows a checkout button, enabled by WelviNixSubmitter over the
 * current user data, and an exit-confirmation dialog. A saveable boolean decides whether
 * PaymentNavigation is composed. SpaPaymentSection stands apart and hands one PellaRelState and
 * one web-view flag to both the error snackbar and the submission composable.
 */
package app.checkout4

import app.checkout3.CheckoutState
import app.claims.ui.WelviNixSubmitter
import app.payment.ui.CheckoutButton
import app.payment.ui.ExitConfirmDialog
import app.payment.ui.PaymentNavigation
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import coil3.compose.k_2
import pellarel.PellaRelState
import pellarel.SpaErrorSnackBar
import pellarel.SpaPaymentSubmission

@Composable
internal fun CheckoutContent(
    navController: NavController,
    state: CheckoutState,
    onCheckoutClicked: () -> Unit,
    onCancelClick: () -> Unit
) {
    Column(modifier = k_2.c(Modifier)) {
        // rememberSaveable keeps this flag across configuration changes, so an open dialog or
        // navigation step survives rotation.
        val showDialog = rememberSaveable { mutableStateOf(false) }

        CheckoutButton(
            text = stringResource(R.string.checkout_string),
            isEnabled = WelviNixSubmitter(state.userDataState.value),
            onClick = onCheckoutClicked
        )

        ExitConfirmDialog(showDialog, onCancelClick)

        // The flag is only read here. ExitConfirmDialog receives the same state holder, so its
        // writes decide whether navigation is composed.
        if (showDialog.value) {
            PaymentNavigation(1, showDialog, navController, state)
        }
    }
}

@Composable
internal fun SpaPaymentSection(
    spaState: PellaRelState,
    shouldDisplaySpaWebview: MutableState<Boolean>,
    onSubmitPayment: () -> Unit,
    createPaymentMethod: (Any?, Any?, Any?) -> Unit
) {
    SpaErrorSnackBar(
        pellaRel = spaState,
        isCanOpenSpaWebView = shouldDisplaySpaWebview,
        createPaymentMethod = createPaymentMethod
    )
    SpaPaymentSubmission(
        pellaRel = spaState,
        isCanOpenSpaWebView = shouldDisplaySpaWebview,
        submitOrderAction = { onSubmitPayment() }
    )
}

@Composable
fun CheckoutWithState(
    navController: NavController,
    state: CheckoutState,
    onCheckoutClicked: () -> Unit,
    onCancelClick: () -> Unit
) {
    CheckoutContent(
        navController = navController,
        state = state,
        onCheckoutClicked = onCheckoutClicked,
        onCancelClick = onCancelClick
    )
}
