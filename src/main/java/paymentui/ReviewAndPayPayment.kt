package paymentui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.checkout3.ContactFormState
import app.checkout3.PaymentStoreResponseState
import app.checkout3.ResourceState
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.payment.checkout.model.GetPaymentMethodResponse
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.toSavedCardWithBilling

/** The review-and-pay screen's payment parts: the methods offered, the saved cards, the chosen payment and the pay button. */

private const val CARD = 2131822218
private const val PAYPAL = 2131826388
private const val SHIPPER_ACCOUNT = 2131826364
private const val GOOGLE_PAY = 2131823283

/**
 * The payment methods offered (their names' string resources): a card always; PayPal and a shipper
 * account when the user holds one; Google Pay when it is ready and configured for the flow.
 */
fun paymentSectionItems(
    paymentMethods: State<ContactFormState>,
    flowType: Int,
    paymentOptionsConfig: List<String>,
    enrollmentCountry: String,
    isGooglePayReady: Boolean,
): List<Int> {
    val payments = paymentMethods.value.paymentMethodResponse?.payments.orEmpty()
    val items = mutableListOf(CARD)
    if (payments.any { it.type.equals("PAYPAL", ignoreCase = true) }) items += PAYPAL
    if (payments.any { it.type.equals("UPSAcct", ignoreCase = true) }) items += SHIPPER_ACCOUNT
    if (isGooglePayReady && paymentOptionsConfig.any { it.equals("GOOGLEPAY", ignoreCase = true) }) items += GOOGLE_PAY
    return items
}

/** The methods offered, one chosen (the state's selectedPaymentMethodRes). */
@Composable
fun PaymentMethodSelector(state: ReviewAndPayInitialUserState, paymentOptions: List<Int>, isError: Boolean) {
    Column(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.payment_methods_text), style = MaterialTheme.typography.titleMedium,
            color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface)
        paymentOptions.forEach { option ->
            val selected = state.selectedPaymentMethodRes.value == option
            Row(
                Modifier.fillMaxWidth().selectable(selected, onClick = { state.selectedPaymentMethodRes.value = option }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = selected, onClick = null)
                Text(stringResource(option), Modifier.padding(start = 8.dp))
            }
        }
    }
}

/** A card as its row shows it: its type and last four digits. */
private fun cardLabel(cardType: String, number: String) = "$cardType \u2022\u2022\u2022\u2022 ${number.takeLast(4)}"

/**
 * The user's saved cards; tapping one hands it to the screen (the entry's "SELECTED_CARD", which
 * the screen selects).
 */
@Composable
fun SavedCardsList(navController: NavController, cardsList: GetPaymentMethodResponse?, flowType: Int, isError: Boolean) {
    Column(Modifier.fillMaxWidth().testTag("savedCardsList")) {
        cardsList?.payments.orEmpty().filter { it.type.equals("Card", ignoreCase = true) }.forEach { card ->
            val number = card.displayableCardNumber.ifEmpty { card.cardNumber }
            Text(
                cardLabel(card.cardType, number),
                Modifier.fillMaxWidth().padding(vertical = 12.dp).clickable {
                    navController.currentBackStackEntry?.savedStateHandle?.set("SELECTED_CARD", card.toSavedCardWithBilling())
                },
                color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
            )
        }
    }
}

/** The chosen card, and a link to the user's saved cards to choose another. */
@Composable
fun SelectedCardDetails(
    navController: NavController,
    selectedPayment: State<Payment>,
    cardsList: GetPaymentMethodResponse?,
    cardResult: ResourceState<PaymentStoreResponseState>,
    userDataPreference: UserDataPreference,
    selectedPaymentMethodRes: Int,
    flowType: Int,
) {
    val card = selectedPayment.value
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            cardLabel(card.cardType, card.displayableCardNumber.ifEmpty { card.cardNumber }),
            Modifier.weight(1f).testTag("selectedCard")
        )
        TextButton(onClick = { navController.navigate(Destination.SavedCards(addCardFrom = flowType)) }) {
            Text(stringResource(R.string.change))
        }
    }
}

/** The chosen payment (PayPal) and its change link. */
@Composable
fun SelectedPaymentSummary(state: ReviewAndPayInitialUserState, onChangeClick: () -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(state.selectedPayment.value.email.ifEmpty { state.selectedPayment.value.accountName }, Modifier.weight(1f))
        TextButton(onClick = onChangeClick) { Text(stringResource(R.string.change)) }
    }
}

/** The shipper account the shipment is billed to. */
@Composable
fun ShipperAccountDetails(state: ReviewAndPayInitialUserState, isError: Boolean, onClick: (() -> Unit)?) {
    val account = state.selectedPayment.value
    Text(
        listOf(account.accountName, account.displayableAccountNumber.ifEmpty { account.accountNumber }).filter { it.isNotEmpty() }.joinToString(" "),
        Modifier.fillMaxWidth().padding(vertical = 8.dp).let { if (onClick != null) it.clickable(onClick = onClick) else it },
        color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
    )
}

/** The shipment's total (its currency before it), and a tap that shows or hides its breakdown. */
@Composable
fun TotalPriceRow(totalPrice: String?, state: ReviewAndPayInitialUserState, currency: String) {
    Row(
        Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
            state.totalChargesBreakdownVisibleState.value = !state.totalChargesBreakdownVisibleState.value
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(totalPrice?.let { currency + it } ?: "", Modifier.weight(1f).testTag("totalPrice"), style = MaterialTheme.typography.titleMedium)
    }
}

/** The pay button: reports the tap, then pays. */
@Composable
fun CheckoutButton(paymentText: String, onTrack: () -> Unit, onCheckOutClicked: () -> Unit) {
    Button(
        onClick = { onTrack(); onCheckOutClicked() },
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag("checkoutButton")
    ) { Text(paymentText) }
}
