/*
 * Acts as a click handler that, once the three text inputs pass the event's validation, saves the
 * user preference in a coroutine, records a tracking event, and navigates to the payment checkout
 * screen. Before navigating, it stores the delivery option type on the current back stack entry
 * and serializes the request to JSON for the route. If validation fails, nothing happens.
 */
package app.delivery4

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType
import delivery.change.WelviNixRequestData
import app.events.tracking.trackWelviNixStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.upgrade.state.UpgradeToUpsGroundEvent as UpgradeToGroundEvent
import app.upgrade.state.UpgradeToUpsGroundState as UpgradeToGroundState

class SurePostUpgradeAction(
    private val config: UpgradeToGroundEvent,
    private val firstValue: MutableState<String>,
    private val secondValue: MutableState<String>,
    private val thirdValue: MutableState<String>,
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val trackingNumber: String,
    private val request: WelviNixRequestData,
    private val viewModel: UpgradeToGroundState,
    private val userPreference: UserDataPreference
) : () -> Unit {
    override fun invoke() {
        // The three current field values are read at click time, so validation sees the latest
        // text the user entered.
        if (config.validateInputs(firstValue.value, secondValue.value, thirdValue.value)) {
            // The preference update is launched without being awaited, so tracking and navigation
            // go ahead without waiting for it.
            scope.launch(block = UserPreferenceUpdate(userPreference))

            // Any exception from tracking is printed and swallowed, so navigation still follows.
            try {
                trackWelviNixStart(
                    viewModel.requesterInfoInitialValue.trackingNumber,
                    viewModel.requesterInfoInitialValue.packageStatus,
                    viewModel.userDataPreference.value.userName,
                    viewModel.requesterInfoInitialValue.featureName,
                    "200",
                    viewModel.userDataPreference.value.uuid
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The value is written to the entry being left, not the destination, and is skipped
            // silently when there is no current entry.
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "changeDeliveryOptionType",
                ChangeDeliveryOptionType.SUREPOST_UPGRADE
            )
            // A new mapper is built on each click, and the request travels as a JSON string inside
            // the route.
            val jsonString = jacksonObjectMapper().writeValueAsString(request)
            navController.navigate(
                WelviNixDestination.WelviNixPaymentCheckoutUI(
                    openUntil = "Open until ",
                    trackingNumber = trackingNumber,
                    requestData = jsonString,
                    packageStatus = viewModel.requesterInfoInitialValue.packageStatus,
                    featureName = "UGD",
                    countryCode = viewModel.requesterInfoInitialValue.country,
                    mode = 5
                )
            )
        }
    }
}
