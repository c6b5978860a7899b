/*
 * Runs one of two deferred actions chosen by kind, casting owner, payload and argument to the
 * types that branch expects. Kind 0 opens pickup history once the home view model's secondary data
 * is loaded; otherwise it sends the user to login, marked as coming from pickup. Any other kind
 * rebuilds the card form state from a payment-methods resource and then selects the saved payment
 * that matches the chosen card.
 */
package app.ui

import app.claims2.PaymentCheckoutViewModel
import app.checkout3.ContactFormState
import app.checkout3.ResourceState
import app.account3.HomeViewModel
import paymentmethods.PaymentMethodsResponse
import android.content.Context
import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.util.Resource
import androidx.navigation.NavHostController
import app.payment.ReactLauncher
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import kotlin.Unit

class DeferredActionCallback(
    private val owner: ViewModel,
    private val payload: Any,
    private val argument: Any,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val homeViewModel = owner as HomeViewModel
                val context = payload as Context
                val navController = argument as NavHostController

                // The flag is read when the callback runs, not when it was built, so one callback
                // can lead to either screen.
                if (homeViewModel.isSecondaryDataLoaded.value) {
                    ReactLauncher.launch(context, ReactNativeEntryPayload.createFeaturePickup("pickupHistory", nativeScreenName = "SHIP_TAB"))
                } else {
                    // The marker is written to the saved state of the entry being left, before
                    // navigate. If there is no current entry, the write is skipped.
                    navController.currentBackStackEntry?.savedStateHandle?.set("NAVIGATING_FROM", "FROM_PICKUP")
                    navController.navigate(LoginAndSignUpDestination.LoginAndSignUpRoute)
                }
            }
            else -> {
                val viewModel = owner as PaymentCheckoutViewModel
                val resource = payload as Resource<*>
                val savedCard = argument as SavedCardModel

                // The new form state is stored in cardFormState before matching, so the read below
                // sees this response.
                val formState = ContactFormState()
                formState.paymentMethodResponse = (resource.data as PaymentMethodsResponse).paymentMethodResponse
                formState.updateDataState((resource.data as PaymentMethodsResponse).dataState)
                (viewModel.cardFormState as androidx.compose.runtime.MutableState<ResourceState<ContactFormState>>).value = ResourceState(formState)

                // Reads the card form's state back to find the saved payments.
                val currentState = viewModel.cardFormState.value.data as ContactFormState
                val payments = currentState.paymentMethodResponse?.payments
                var matched: Payment? = null

                // Pick the saved payment whose card number ends like the selected card
                kotlin.run lit@{
                    // Only the last four characters are compared: a payment showing "****1234"
                    // matches a card display number ending "1234". A null displayable number never
                    // matches, and return@lit stops at the first match.
                    payments?.forEach { payment ->
                        val cardDigits = payment.displayableCardNumber?.takeLast(4)
                        if (cardDigits == savedCard.cardDisplayNumber.takeLast(4)) {
                            matched = payment
                            return@lit
                        }
                    }
                }

                var selected: Payment
                val found = matched
                // If there are no payments or no match, a default Payment() is selected instead.
                if (found == null) {
                    selected = Payment()
                    matched = selected
                } else {
                    selected = found
                }

                viewModel.selectPayment(selected)
            }
        }

    }
}
