/*
 * Holds the click handlers for three screens behind one Function0, with kind choosing the branch.
 * Each branch first launches a tracking task in the given scope. It then works on the screen's
 * view model and the NavController. The tracking task runs on its own, so navigation does not wait
 * for it. Results pass between screens through back-stack entries' savedStateHandle, and each
 * branch sets these before it navigates.
 */
package app.sylerix

import app.addressbook.ui.ProfileUiState as AddressBookViewModel
import app.addressbook.ui.ProfileUiState as AddressResultHandler
import addresslist.AddAddressTracker
import app.addressbook2.navigateToAddAddress
import logging.EventLogger
import analytics2.AnalyticsEvent
import app.changedelivery.ChangeDeliveryWindowViewModel
import app.sysator.PreferenceViewModel
import app.ui.delivery.ContinueWindowEventTracker
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import delivery.change.WelviNixRequestData
import androidx.navigation.NavHostController
import androidx.navigation.NavController
import coroutines.CoroutineLauncher as TaskLauncher
import kotlinx.coroutines.CoroutineScope
/**
 * Click action shared by several screens; [kind] selects the screen:
 * 0 cancels adding an e-mail, 1 continues with the chosen delivery window,
 * anything else opens the form for adding an address.
 */
class DeliveryActionRunner(
    val scope: CoroutineScope,
    val target: Any,
    val navController: NavController,
    val kind: Int,
) : Function0<Unit> {

    /**
     * Binds kind 0 to the preference screen. The NavHostController is passed as the general
     * NavController.
     */
    constructor(scope: CoroutineScope, navController: NavHostController, preferenceViewModel: PreferenceViewModel) :
        this(scope, preferenceViewModel, navController, 0)

    /** Binds kind 1: the delivery window screen's continue button. */
    constructor(scope: CoroutineScope, viewModel: ChangeDeliveryWindowViewModel, navController: NavController) :
        this(scope, viewModel, navController, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                val preferenceViewModel = target as PreferenceViewModel
                // The cancel event is logged asynchronously, and popBackStack below does not wait
                // for it.
                TaskLauncher.launch(scope, null, null, EmailNotificationCancelLogger(preferenceViewModel), 3)
                val router = navController
                // Written before popBackStack while previousBackStackEntry is still the screen
                // being returned to, telling it through saved state that the e-mail list need not
                // be refreshed.
                router.previousBackStackEntry?.savedStateHandle?.set("isEmailListRefreshRequired", false)
                router.popBackStack()
            }
            1 -> {
                val viewModel = target as ChangeDeliveryWindowViewModel
                // The continue event is launched before the selection check, so it is tracked even
                // when no window is chosen.
                TaskLauncher.launch(scope, null, null, ContinueWindowEventTracker(viewModel), 3)
                val selectedWindowIndex = viewModel.selectedIndexState
                // -1 means that no delivery window has been chosen yet
                if (selectedWindowIndex.intValue != -1) {
                    EventLogger.getInstance()?.logEvent(AnalyticsEvent("Continue Button Clicked", null))
                    val requestKey = viewModel.requestKey
                    // The chosen window is serialized to JSON. For example, selected index 2
                    // writes deliveryTimes[2] as a JSON string into textFormattedDeliveryWindow.
                    val selectedWindow = jacksonObjectMapper()
                        .writeValueAsString(viewModel.deliveryTimes[selectedWindowIndex.intValue])
                    val requestLabel = viewModel.requestLabel
                    val requestNote = viewModel.requestNote
                    val startTime = viewModel.startTime
                    val endTime = viewModel.endTime
                    // Field mapping is by position in the view model: requestLabel fills
                    // requesterCountryCode, requestKey fills apiFormattedNewDeliveryDate and
                    // requestNote fills postalCode.
                    val requestData = WelviNixRequestData(
                        requesterCountryCode = requestLabel,
                        apiFormattedNewDeliveryDate = requestKey, textFormattedDeliveryWindow = selectedWindow, postalCode = requestNote
                    )
                    val router = navController
                    // Stored on the current entry before navigate, so it stays attached to this
                    // screen's entry and can be read when the checkout screen returns.
                    router.currentBackStackEntry?.savedStateHandle
                        ?.set("changeDeliveryOptionType", ChangeDeliveryOptionType.CHANGE_DELIVERY_WINDOW)
                    // The checkout route carries the shipment number, the JSON request data,
                    // "CDW", the start and end times and the CONSIGNEE delivery type. The other
                    // slots are left null or fixed.
                    router.navigate(WelviNixDestination.WelviNixPaymentCheckoutUI(
                            null, null, null, null, null, viewModel.shipmentNumber, null,
                            jacksonObjectMapper().writeValueAsString(requestData), 4, null, "CDW", null,
                            viewModel.startTime, viewModel.endTime, ChangeDeliveryType.CONSIGNEE, null
                        ))
                } else {
                    // With no selection, this sets loadingFlag and does not navigate.
                    viewModel.loadingFlag.value = true
                }
            }
            else -> {
                // Hides the menu before opening the add-address form, so it is closed when the
                // user comes back.
                val viewModel = target as AddressBookViewModel
                TaskLauncher.launch(scope, null, null, AddAddressTracker(viewModel, null), 3)
                viewModel.menuVisible.value = false
                // A new handler is created on every click and handed to the form opened in "ADD"
                // mode.
                val resultHandler = AddressResultHandler()
                navigateToAddAddress(navController, "ADD", null, resultHandler, true)
            }
        }
    }
}
