@file:JvmName("PaymentCardScreens")

package app.checkout2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.tooling.preview.Preview
import app.premium.PaymentInfo
import app.ralvabex.RalvaBexEvent
import app.ralvabex.RalvaBexState
import app.ui.AppScaffold
import app.ui.AppTopBar
import com.galberio.mobile.android.R
import com.galberio.mobile.android.payment.checkout.model.Payment

/**
 * The premium membership's checkout (ProfileDestination.PremiumUpgradeCheckoutScreen): the plan's
 * price (a promotion code applied lowers it), the member's saved payment methods (one to choose)
 * and the pay button, which upgrades the membership or, for a renewal (flow type 6), renews it,
 * paid with the chosen method. Paying without a method while something is charged shows the
 * checkout's "enter a valid payment" message and sends nothing; the service's answer goes to the result handlers of
 * PremiumUpgradeScreens.kt (the confirmation, or the code's message).
 */
@Composable
fun RalvaBexScaffold(
    state: RalvaBexState,
    event: RalvaBexEvent,
    navController: NavHostController,
    content: (String, SnackbarDuration, String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Set by the pay action when no method is chosen (its hasPaymentDetails).
    val paymentMissing = remember { mutableStateOf(false) }
    val selected = state.selectedPayment.value
    AppScaffold(topBar = {
        AppTopBar(title = stringResource(R.string.checkout_string), onNavigationPressed = { navController.popBackStack() })
    }) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth().verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.premium_plan))
            showUpgradePrice("${state.currencyCode.value} ${state.currentPrice.value}")
            // A promotion code, asked of the service when applied; its discounted amount becomes the price.
            RalvaBexTextField(state, stringResource(R.string.pm_promo_code_label), true)
            Button(modifier = Modifier.padding(top = 8.dp), onClick = {
                state.promoCodeInput.value.trim().takeIf { it.isNotEmpty() }?.let { event.applyPremiumPromoCode(it) }
            }) { Text(stringResource(R.string.apply)) }
            SectionHeader(stringResource(R.string.paymentMethod))
            state.paymentMethod.payments.orEmpty().forEach { payment ->
                val isSelected = selected.key.isNotEmpty() && selected.key == payment.key
                Row(
                    modifier = Modifier.fillMaxWidth().selectable(selected = isSelected) {
                        state.selectedPayment.value = payment
                        paymentMissing.value = false
                    },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = isSelected, onClick = null)
                    Text("${payment.cardType} ${payment.displayableCardNumber}${payment.email}", modifier = Modifier.padding(start = 8.dp))
                }
            }
            if (paymentMissing.value) {
                Text(stringResource(R.string.enter_valid_payment_error), modifier = Modifier.padding(top = 16.dp))
            }
            Button(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                onClick = PaymentSubmitAction(scope, state, paymentMissing, event, paymentInfoOf(selected), state.enrollmentLocale),
            ) { Text(stringResource(R.string.submit)) }
        }
    }
    // The upgrade's and the renewal's answers.
    PremiumUpgradeNavigationContent(state, event, navController, content)
    // The promotion code's answer: applied to the price, or the code's message.
    PremiumUpgradeErrorContent(state, event, state.currentPrice, content)
    PremiumMembershipSuccessContent(state, event, navController, content)
}

/** The plan's price line: [title] is the currency and the amount. */
@Composable
fun showUpgradePrice(title: String) {
    Text(title, modifier = Modifier.padding(top = 8.dp))
}

/** The checkout's promotion code field, labelled [text]; typing clears the code's error. */
@Composable
fun RalvaBexTextField(state: RalvaBexState, text: String, enabled: Boolean) {
    OutlinedTextField(
        value = state.promoCodeInput.value,
        onValueChange = { state.promoCodeInput.value = it; state.promoCodeError.value = false },
        label = { Text(text) },
        enabled = enabled,
        isError = state.promoCodeError.value,
        singleLine = true,
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
    )
}

/** The heading of one of the checkout's sections. */
@Composable
fun SectionHeader(label: String) {
    Text(label, modifier = Modifier.padding(top = 16.dp))
}

/** A label under a section's heading. */
@Composable
fun SectionLabel(label: String) {
    Text(label, modifier = Modifier.padding(top = 8.dp))
}

/** A title with its subtitle under it. */
@Composable
fun TitleWithSubtitle(title: String, subtitle: String) {
    Column {
        Text(title)
        Text(subtitle, modifier = Modifier.padding(top = 4.dp))
    }
}

/** The checkout as it first shows: no price, no saved method. */
@Preview
@Composable
fun RalvaBexPreview() {
    RalvaBexScaffold(RalvaBexState(), RalvaBexEvent(), rememberNavController(), { _, _, _ -> })
}

/** The saved method [payment] as the upgrade and renewal requests name it: its card key. */
private fun paymentInfoOf(payment: Payment) = PaymentInfo(
    paymentType = "01",
    accountCountry = payment.countryCode,
    selectedPaymentCard = payment.key,
)
