/*
 * Supplies Compose content for views described by ComposeViewProperties, reading loosely typed
 * values out of props.data with safe casts or a Gson round-trip. The Google Pay and saved-card
 * entries each obtain a Hilt PaymentViewModel and work through its sharedState(). They copy
 * incoming values into that state's checkoutData at the top of every composition, before the child
 * composables that read it are built. User actions are reported through callbacks that
 * DeliveryCallbacksFactory creates from the same view model. The remaining entries render fixed
 * text, or a fallback that echoes the view type.
 */
package app.payment

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import callbacks.DeliveryCallbacksFactory
import app.checkout3.PaymentScreens
import checkout.SavedCardList
import checkout.UserState
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.reactnative.nativemodules.ComposeViewProperties
import config.AppSettings
import locale.localeTag
import app.reactnative.location.HelloComposableData
import app.payment.ui.GooglePayButton
import app.payment.ui.PaymentCheckoutScreen
import state.sharedState
import app.util.hasText
import viewmodel.PaymentViewModel

object PaymentComposables {

    /**
     * Shows props.viewType verbatim, so an unmatched type still renders a visible message instead
     * of empty space.
     */
    val unknownViewComposable: @Composable (ComposeViewProperties) -> Unit =
        { props ->
            Text(
                text = "Unknown view type: ${props.viewType}",
                modifier = Modifier.padding(16.dp),
                style = MaterialTheme.typography.titleMedium
            )
        }

    /**
     * Gson serializes the data map to JSON and parses it back into HelloComposableData, matching
     * JSON keys to field names. Keys with no matching field are ignored.
     */
    val dataViewComposable: @Composable (ComposeViewProperties) -> Unit =
        { props ->
            val helloData: HelloComposableData =
                com.google.gson.Gson().fromJson(com.google.gson.Gson().toJson(props.data), HelloComposableData::class.java)
            HelloComposable(helloData.dynamicText)
        }

    /**
     * A missing key or a value of another runtime type becomes null through the as? casts. For
     * example, a Long stored under checkoutFlowType does not cast to Int. The nulls then become
     * empty strings, or 0 for the flow type, before they are stored. currencyCode is written into
     * the currencySymbol field.
     */
    val googlePayComposable: @Composable (ComposeViewProperties) -> Unit =
        { props ->
            val viewModel = hiltViewModel<PaymentViewModel>()
            val sharedViewModel = viewModel.sharedState()
            val callbacks = DeliveryCallbacksFactory.createCallbacks(viewModel)
            val totalChargeAmount = props.data?.get("totalChargeAmount") as? String
            val countryCode = props.data?.get("countryCode") as? String
            val currencyCode = props.data?.get("currencyCode") as? String
            val checkoutFlowType = props.data?.get("checkoutFlowType") as? Int
            sharedViewModel.checkoutData.totalCharge = totalChargeAmount.orEmpty()
            sharedViewModel.checkoutData.countryCode = countryCode.orEmpty()
            sharedViewModel.checkoutData.currencySymbol = currencyCode.orEmpty()
            sharedViewModel.checkoutData.checkOutFlowType = checkoutFlowType ?: 0
            val userData = sharedViewModel.userData.value

            Column(
                modifier = coil3.compose.k_2.c(Modifier)
            ) {

                // Recomputed only when the eWalletConfig value changes. runCatching turns any
                // exception thrown while walking the nested chain into null. For vendors
                // [APPLEPAY, GOOGLEPAY with countryPSP [a, b]], the result is a. With no GOOGLEPAY
                // entry, or an empty countryPSP list, the result is null.
                val selectedEWalletVendor = remember(sharedViewModel.eWalletConfig.value) {
                    runCatching {
                        sharedViewModel.eWalletConfig.value.eWalletData.eWalletConfig.eWalletVendor
                            .find { it.id == "GOOGLEPAY" }?.countryPSP?.getOrNull(0)
                    }.getOrNull()
                }
                // Takes the first merchant configuration. An empty list or a failure anywhere in
                // the chain yields null, which hides the button.
                val merchantIdPaymentTech = remember(sharedViewModel.eWalletConfig.value) {
                    runCatching {
                        sharedViewModel.eWalletConfig.value.eWalletData.eWalletConfig
                            .merchantIdConfigPaymentTech.firstOrNull()
                    }.getOrNull()
                }
                // The Google Pay button needs both a country PSP and a merchant configuration
                if (selectedEWalletVendor != null && merchantIdPaymentTech != null) {
                    // On click, the delivery data is stored before the payment selection is sent.
                    // The amount and currency come from props, but the country is read back from
                    // checkoutData, which this composition set from props.
                    GooglePayButton(
                        sharedViewModel,
                        onPayClicked = {
                            callbacks.onDeliveryDataStored(userData)
                            callbacks.onPaymentSelected(
                                DeliveryPaymentSelectionRequest(
                                    isProfileSelectionEnabled = false,
                                    paymentOptionType = PaymentOptionType.GOOGLE_PAY,
                                    googlePayData = GooglePayRequestData(
                                        totalChargeAmount = totalChargeAmount.orEmpty(),
                                        currencyCode = currencyCode.orEmpty(),
                                        countryCode = sharedViewModel.checkoutData.countryCode
                                    )
                                )
                            )
                        }
                    )

                } else {
                    // Keyed on Unit, so the selection is sent once each time this branch enters
                    // composition, carrying a default GooglePayRequestData. If the configuration
                    // later arrives, the button replaces this branch. If it becomes unusable
                    // again, the effect launches anew.
                    LaunchedEffect(Unit) {
                        callbacks.onPaymentSelected(
                            DeliveryPaymentSelectionRequest(
                                googlePayData = GooglePayRequestData(),
                                isProfileSelectionEnabled = false,
                                paymentOptionType = PaymentOptionType.GOOGLE_PAY
                            )
                        )
                    }
                }
                // These two run on every composition after either branch, so delivery saving and
                // screen events are handled whether or not the button is shown.
                DeliveryDataSaver(sharedViewModel.deliveryState, userData)
                PaymentEventHandler(sharedViewModel.screenState, callbacks, sharedViewModel, userData)
            }
        }

    /**
     * The selected card is rebuilt from the selectedOptionData map through a Gson round-trip. It
     * is then matched by card number against the saved payments to decide which selection call the
     * shared state receives.
     */
    val savedCardsComposable: @Composable (ComposeViewProperties) -> Unit =
        { props ->
            val navigationController = navControllerReference?.get()
            val paymentText = remember { mutableStateOf("Payment Text") }
            val viewModel = hiltViewModel<PaymentViewModel>()
            val sharedViewModel = viewModel.sharedState()
            val callbacks = DeliveryCallbacksFactory.createCallbacks(viewModel)
            sharedViewModel.checkoutData.totalCharge =
                (props.data?.get("totalChargeAmount") as? String).orEmpty()
            val selectedCard = (props.data?.get("selectedOptionData") as? Map<*, *>)?.let {
                // Convert Map to Json string
                val jsonString = com.google.gson.Gson().toJson(it)

                // Parse the json string into SavedCardModel
                com.google.gson.Gson().fromJson<SavedCardModel>(jsonString, SavedCardModel::class.java)
            }
            // A card that is already saved is selected as a payment, any other as a new card
            val isPresent = sharedViewModel.savedCards.state.paymentMethodResponse?.payments
                ?.firstOrNull { hasText(it.cardNumber) && it.cardNumber == selectedCard?.cardNumber }
            if (isPresent == null) {
                // Runs on every composition. Without selectedOptionData, an empty SavedCardModel
                // is passed. A saved payment matches only when its card number passes hasText and
                // equals the selected one, so a card whose number fails hasText is always treated
                // as new.
                sharedViewModel.onNewCardSelected(selectedCard ?: SavedCardModel())
            } else sharedViewModel.onSavedPaymentSelected(isPresent)
            val onCardEvent: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }
            val context = LocalContext.current
            val localeCode = localeTag(AppSettings.getInstance().language, UpsApp.countryCode)
            val registrationNumber: String? =
                (viewModel.uiState.value.data as UserState).userData?.registrationNumber

            if (navigationController != null) {
                // The column scrolls vertically and takes its top padding from a dimension
                // resource.
                Column(
                    modifier = coil3.compose.k_2.c(Modifier)
                        .verticalScroll(rememberScrollState())
                        .padding(
                            top = dimensionResource(2131165318)
                        )
                ) {

                    // Runs on first composition and again whenever either the saved-cards status
                    // or the join status changes.
                    LaunchedEffect(
                        sharedViewModel.savedCards.state.status,
                        sharedViewModel.joinState.state.status
                    ) {
                        // Needs the Android context, which is captured outside the Column from
                        // LocalContext.
                        sharedViewModel.getJoinIumDetails(context)
                    }

                    // The saved-card list receives the no-op onCardEvent and the add-card
                    // callback. Card selection itself was already pushed into sharedViewModel
                    // above.
                    SavedCardList(
                        onCardEvent,
                        sharedViewModel.savedCards,
                        sharedViewModel,
                        navigationController = navigationController,
                        onAddCard = callbacks.onAddCard
                    )
                    // The same navigation controller and no-op event handler are shared with the
                    // join-state screens, which report card clicks through callbacks.onCardClick.
                    PaymentScreens(
                        navigationController,
                        onCardEvent,
                        sharedViewModel.joinState,
                        sharedViewModel,
                        callbacks.onCardClick
                    )
                    // Remembered inside this branch, so the expanded flag resets to false if
                    // navigationController turns null and later returns.
                    val expanded = remember { mutableStateOf(false) }
                    // Back finishes the host only when the context is an Activity, and does
                    // nothing otherwise. Pay opens manage payments with a locale tag built from
                    // the app language and country code. The registration number passed along may
                    // be null.
                    PaymentCheckoutScreen(
                        state = sharedViewModel,
                        navigationController = navigationController,
                        paymentText = paymentText,
                        expanded = expanded,
                        text = "",
                        onBackClick = {
                            (context as? Activity)?.finish()
                        },
                        onPayClick = {
                            sharedViewModel.openManagePayments(context, localeCode, registrationNumber)
                        },
                        6
                    )
                }

            } else {
                // Shown whenever navControllerReference yields no controller, so none of the
                // payment screens or effects run.
                Text("MANAGE_PAYMENT_OPTIONS composable  is cooking now & in progress\nNavController is Null")
            }
        }

    /**
     * Row content holding only a text label, for use as a button body.
     */
    val addCardButtonContent: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Go to Add New Card Screen",
            )
        }

    /**
     * Row content holding only a text label, for use as a button body.
     */
    val sendDataButtonContent: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Send Data Back To React Native",
            )
        }
}
