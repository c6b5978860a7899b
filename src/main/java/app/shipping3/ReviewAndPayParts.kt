package app.shipping3

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.dropdown.AddressDropdownField
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.openUserUrl
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import app.shipping2.SessionManager
import app.shipping2.ShipmentData
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails

/** The review-and-pay screen's (LoginComposables) sections of the shipment under review. */

/** The account a payment is billed to, as the model gives it (getBillingAccount: name and number). */
val Payment.billingAccount: String get() = getBillingAccount()

/** The ship session's shipment (the ship entry's), under the screen's name. */
val SessionManager.currentShipmentRequest: ShipmentData? get() = sessionData

private fun AddressDetails.summary() =
    listOf(name, streetAddress1, listOf(city, state, zipCode).filter { it.isNotEmpty() }.joinToString(" "))
        .filter { it.isNotEmpty() }.joinToString(", ")

/** Where the shipment goes from and to. */
@Composable
fun AddressSection(state: ReviewAndPayInitialUserState, navController: NavController) {
    val details = state.shipPackageDetails.value
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(details.shipFrom.summary(), Modifier.testTag("reviewShipFrom"))
        Text(details.shipTo.summary(), Modifier.padding(top = 8.dp).testTag("reviewShipTo"))
    }
}

/** The packages: each one's size and weight. */
@Composable
fun PackageSection(
    navController: NavController,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    event: ReviewAndPayEvent,
    state: ReviewAndPayInitialUserState,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        state.shipPackageDetails.value.packageItems.forEach { item ->
            Text("${item.length} x ${item.width} x ${item.height}, ${item.weight}")
        }
    }
}

/** The service chosen on the rates list. */
@Composable
fun ShippingOptionsSection(
    state: ReviewAndPayInitialUserState,
    event: ReviewAndPayEvent,
    context: Context,
    navController: NavController,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(state.shipPackageDetails.value.selectedServiceCardItem?.shipTitle.orEmpty(), Modifier.testTag("reviewService"))
    }
}

/** The promo code entry (savingsSection) as the screen calls it. */
@Composable
fun PromoCodeSection(
    state: ReviewAndPayInitialUserState,
    event: ReviewAndPayEvent,
    showSnackbar: (String, SnackbarDuration, String) -> Unit,
    snackBarKey: ReviewAndPayInitialUserState,
) = savingsSection(state, event, { message, duration, action -> showSnackbar(message, duration, action.orEmpty()) }, snackBarKey)

/** The savings' terms link, opened for the signed-in user. */
fun openTermsLink(context: Context, userPreference: UserDataPreference, scope: CoroutineScope, link: String?) {
    if (!link.isNullOrEmpty()) scope.launch { openUserUrl(context, userPreference, link) }
}

/** A drop-down (AddressDropdownField) under the screen's parameter names. */
@Composable
fun DropdownSelector(
    options: Array<String>,
    label: Int,
    contentDescription: String,
    selectedOption: String,
    expanded: MutableState<Boolean>,
    onOptionSelected: (String) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    enabled: Boolean,
    isError: Boolean,
    errorContentDescription: String,
) = AddressDropdownField(
    items = options, labelResId = label, contentDescription = contentDescription, selectedItem = selectedOption,
    expanded = expanded, onItemSelected = onOptionSelected, onValueChange = {}, enabled = enabled, isError = isError,
    onExpand = { onExpandedChange(!expanded.value) }
)

/**
 * Leaving the review after the shipment's options changed: the changed shipment goes back to the
 * ship session, and the page before it is told it returns from the review.
 */
fun applyShipmentOptions(details: ShipmentPackageDetails, navController: NavController, state: ReviewAndPayInitialUserState) {
    SessionManager.getInstance().sessionData?.shipmentDetails = details.copy(hasUpdated = false)
    navController.previousBackStackEntry?.savedStateHandle?.set("editFromReviewAndPayOrAddress", true)
    navController.popBackStack()
}
