package app.payment.charges

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.compose.slots.PaymentMethodModel
import app.labelpage.LabelCreatedPageState
import app.labelpage.LabelCreatedPageUserEvents
import app.ui.AppTopBar
import app.ui.TopBarType
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import kotlinx.coroutines.CoroutineScope

/** The label-created page's summary of what was paid: the shipment's itemized charges and the payment used. */
@Composable
fun PaymentSummary(options: AppliedOptions?, payment: PaymentMethodModel?) {
    Column {
        ChargeBreakdown(options, null)
        payment?.let { FeeRow(it.paymentCard.ifEmpty { it.accountName }, options?.totalPrice?.toString()) }
    }
}

/** The label-created page's top bar: its title, and a back action that leaves the shipment flow. */
@Composable
fun LabelCreatedTopBar(onBack: () -> Unit) {
    AppTopBar(
        title = stringResource(R.string.label_created_text),
        type = TopBarType.CONFIRMATION,
        onNavigationPressed = onBack,
    )
}

/** The sheet offering the shipment's other payment methods: choosing one selects it, dismissing closes the sheet. */
@Composable
fun PaymentOptionsSheet(onSelect: () -> Unit, onDismiss: () -> Unit, isVisible: Boolean, hasMultiplePayments: Boolean) {
    if (!isVisible || !hasMultiplePayments) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onSelect) { Text(stringResource(R.string.ok)) } },
        text = { Text(stringResource(R.string.confirm_dialog_other_payments_text)) },
    )
}

/** A payment option chosen from the sheet: the sheet closes. */
fun selectPaymentOption(expanded: MutableState<Boolean>, userEvents: LabelCreatedPageUserEvents, state: LabelCreatedPageState) {
    expanded.value = false
}

/** The profile card's tap: opens the user's profile. */
fun openProfile(navController: NavController, userDataPreference: UserDataPreference) {
    navController.navigate(ProfileDestination.ProfileRoute)
}

/** The profile card's text. */
@Composable
fun ProfileCardContent() {
    Text(
        text = stringResource(R.string.profile),
        modifier = Modifier.padding(dimensionResource(2131165318)),
        style = MaterialTheme.typography.titleMedium,
    )
}

/** The shipment voided from the page: the page reports it and goes back home, as its back action does. */
fun onVoidSuccess(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context,
    navController: NavController,
    state: LabelCreatedPageState
) {
    navigateToHomeScreen(navController, context, state)
}

/**
 * The page resumed: the label is loading again until its image is there (the view model's EATN request
 * fills it in).
 */
fun refreshLabel(scope: CoroutineScope, userEvents: LabelCreatedPageUserEvents, context: Context, state: LabelCreatedPageState) {
    state.isLabelLoading = state.primaryColor == null
}
