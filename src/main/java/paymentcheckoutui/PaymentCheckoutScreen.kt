package paymentcheckoutui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.screen.compose.DataState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.AppScaffold
import app.ui.AppTopBar
import com.galberio.mobile.android.R
import paymentactions.PaymentCheckoutActions
import paymentstate.PaymentCheckoutUiState

/**
 * The delivery change checkout: the charge of the change, the saved payment methods to pay it with
 * (one to choose) and the pay button. Paying without a usable method shows the checkout's
 * "enter a valid payment" message instead.
 */
@Composable
fun PaymentCheckoutScreen(
    navController: NavController,
    checkoutState: PaymentCheckoutUiState,
    actions: PaymentCheckoutActions,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
) {
    val context = LocalContext.current
    val data = checkoutState.checkoutData
    // Once the chosen payment is stored, the change is submitted with it, once a stored payment.
    val stored = checkoutState.storedPayment.data
    LaunchedEffect(stored) {
        if (stored.dataState == DataState.SUCCESS) actions.onPaymentStored(checkoutState)
    }
    AppScaffold(topBar = {
        AppTopBar(title = stringResource(R.string.checkout_string), onNavigationPressed = { navController.popBackStack() })
    }) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth().verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.payment_tracking_number, data.trackingNumber))
            Text(
                "${stringResource(R.string.change_delivery_checkout_charge_desc)} ${data.currencySymbol}" +
                    (checkoutState.chargeState.data.response?.grandTotalCharge.orEmpty()),
                modifier = Modifier.padding(top = 16.dp),
            )
            Text(stringResource(R.string.paymentMethod), modifier = Modifier.padding(top = 16.dp))
            checkoutState.paymentMethods.forEach { payment ->
                val selected = checkoutState.selectedPayment == payment
                Row(
                    modifier = Modifier.fillMaxWidth().selectable(selected = selected) { actions.onPaymentSelected(payment) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = selected, onClick = null)
                    Text("${payment.cardType} ${payment.displayableCardNumber}${payment.email}", modifier = Modifier.padding(start = 8.dp))
                }
            }
            Button(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                enabled = !checkoutState.isLoading,
                onClick = {
                    if (!actions.onPay(checkoutState)) {
                        showSnackBar(context.getString(R.string.enter_valid_payment_error), SnackbarDuration.Short, "")
                    }
                },
            ) { Text(stringResource(R.string.submit)) }
            if (checkoutState.submitState.success) {
                Text(stringResource(R.string.change_delivery_submitted_successfully), modifier = Modifier.padding(top = 16.dp))
            }
        }
    }
}
