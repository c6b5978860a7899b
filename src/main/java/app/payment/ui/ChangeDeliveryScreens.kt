/*
 * Builds the change-delivery checkout screen and its dialogs and handles navigation back out of
 * it. ChangeDeliveryContent loads charge info, logs a checkout view and composes each checkout
 * section against one shared WelviNixCheckoutUserState. It then shows either the SPA payment sheet
 * or CheckoutBottomBar, whose body depends on the charge-info status and the change-delivery type.
 * Remembered Boolean MutableState flags open the dialogs, and the dialogs clear those flags
 * themselves. Chosen or newly added cards come back through saved-state handle keys, and the back,
 * close and dialog exits all go through NavigateToChangeDelivery, with analytics sent alongside.
 */
@file:JvmName("ChangeDeliveryScreens")
@file:JvmMultifileClass

package app.payment.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import analytics2.AnalyticsEvent
import app.analytics.logger.AnalyticsLoggerHolder
import tracking.AnalyticsTracker
import app.checkout.ChangeDeliveryScreen
import app.checkout.ChangeDeliveryStatusDialog
import app.checkout.ChargeInfoSection
import app.checkout.CheckoutAlertDialog
import app.checkout.CheckoutResultHandler
import app.checkout3.DeliveryCallbacks
import app.checkout.WelviNixCheckoutState
import app.checkout3.WelviNixCheckoutUserState
import app.checkout.PaymentSection
import app.checkout.SavedCardsSection
import app.checkout.ShipperInitiatedDcoScreen
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AutomationStrings
import app.support.dpToSp
import app.constants2.NumberConstants
import app.spa.CountrySelectionViewModel
import app.home.HomeScreenContent
import app.compose.slots.PaymentCardUtils
import app.compose.slots.joinAddressLines
import app.payment.util.PaymentDetailsMapper
import app.screen.compose.DataState
import app.spa.PellaRelSection
import pellarel.PellaRelState
import app.spa.ui.CheckoutWithState
import app.spa.ui.SpaPaymentLauncher
import app.spa.ui.SpaPaymentSheet
import app.tracking.CheckoutTracking
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import app.ui.ConfirmDialog
import app.ui.components.ErrorDialogButtons
import app.ui.components.showConfirmDialog
import app.ui.theme2.AppColors
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Root composable for the checkout step. It wires the callbacks from DeliveryCallbacks into the
 * child sections and builds the two checkout lambdas. The one passed to SpaPaymentLauncher and the
 * one passed to CheckoutBottomBar both log the confirm click before any payment request.
 */
@Composable
fun ChangeDeliveryContent(
    navController: NavController,
    state: WelviNixCheckoutUserState,
    callbacks: DeliveryCallbacks,
    spaState: PellaRelState,
    viewModel: CountrySelectionViewModel,
    content: @Composable (PaddingValues) -> Unit
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    // Read again on every recomposition, but the view-tracking effect below is keyed on Unit, so
    // it only ever sees the value from the first composition.
    val userData = state.userDataPreference.value
    val context = LocalContext.current

    // These flags use remember, not rememberSaveable, so they survive recomposition but start
    // again at false when the composition is recreated.
    val showErrorDialog = remember { mutableStateOf(false) }
    // Passed to ChargeInfoSection and cleared by every button of TrackingNumberSection.
    val showTrackingDialog = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // When true, the SPA payment sheet replaces the bottom bar; see the branch at the end of this
    // function.
    val showSpaSheet = remember { mutableStateOf(false) }

    // Keyed on Unit, so charge info loads once when this composable enters composition and is not
    // reloaded on recomposition.
    LaunchedEffect(Unit) {
        state.loadChargeInfo(context)
    }

    LaunchedEffect(Unit) {
        AnalyticsMapper.trackCheckoutView(userData)
    }

    // Every section below gets the same state object, so a change one section makes to it is
    // visible to the others on the next recomposition.
    ChangeDeliveryScreen(
        navController,
        state.deliveryOptionsState,
        content,
        callbacks.onPaymentRequested,
        spaState.isSpaPayment.value,
        state
    )

    ChangeDeliveryStatusDialog(state.statusDialogState)

    ChargeInfoSection(navController, content, state.chargeInfoState, state, showTrackingDialog, callbacks.onRetryChargeInfo)

    SavedCardsSection(content, state.savedCardsState, state, 1, navController, callbacks.onAddCardClicked)

    PaymentSection(navController, content, state.paymentState, state, callbacks.onPaymentMethodClicked)

    CheckoutResultHandler(content, state.checkoutResultState, callbacks, state, null, showErrorDialog, userData, spaState)

    PellaRelSection(state, navController, content, callbacks.onSpaPaymentClicked)

    // The lambda logs the confirm click and then requests payment, in the same order as the
    // non-SPA branch of the checkout button.
    SpaPaymentLauncher(
        showSpaSheet,
        {
            TrackConfirmButtonClick(spaState.isSpaPayment.value, state)
            callbacks.onPaymentRequested()
        },
        content,
        spaState
    )

    CheckoutAlertDialog(state.alertState, userData, 1)

    ShipperInitiatedDcoScreen(navController, content, state.shipperDcoState, state, callbacks.onShipperDcoAction)

    // The result is null when there is no current back-stack entry, and every later use goes
    // through ?. to allow for that.
    val selectedCardState = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<SavedCardModel>("SELECTED_CARD")
        ?.observeAsState()
    val selectedCard = selectedCardState?.value

    // Keyed on the observed card, so the effect runs again each time a different card arrives.
    // Removing the key after applying the card means a later composition does not find the same
    // card still waiting there.
    LaunchedEffect(selectedCard) {
        selectedCardState?.value?.let { card ->
            state.onCardSelected(card)
            navController.currentBackStackEntry?.savedStateHandle?.remove<SavedCardModel>("SELECTED_CARD")
        }
    }

    // A newly added card is read from the previous back-stack entry's handle, not the current one.
    val newCardFromPrevious = navController.previousBackStackEntry?.savedStateHandle
        ?.getLiveData<SavedCardModel>("NEW_CARD")
        ?.observeAsState()

    // The effect runs at first composition and whenever the selected-card value changes. It
    // applies any pending new card and then removes it from the previous entry's handle.
    LaunchedEffect(selectedCardState?.value) {
        newCardFromPrevious?.value?.let { card ->
            state.onNewCardAdded(card)
            navController.previousBackStackEntry?.savedStateHandle?.remove<SavedCardModel>("NEW_CARD")
        }
    }

    // Stays visible until one of the dialog's buttons sets the flag back to false.
    if (showTrackingDialog.value) {
        TrackingNumberSection(
            showTrackingDialog,
            state.checkoutData.trackingNumber,
            navController,
            state.checkoutData.destination
        )
    }

    if (showErrorDialog.value) {
        ConfirmationDialog(showErrorDialog)
    }

    // cancelCheckout runs in a launched coroutine, so navigation happens right away and does not
    // wait for the cancel to finish.
    BackHandler {
        scope.launch { state.cancelCheckout() }
        NavigateToChangeDelivery(state.checkoutData.destination, navController)
    }

    // Only one of the sheet and the bottom bar is composed at a time. Setting showSpaSheet in the
    // checkout click swaps the bar for the sheet on the next recomposition.
    if (showSpaSheet.value) {
        SpaPaymentSheet(viewModel, showSpaSheet, spaState, userData)
    } else {
        CheckoutBottomBar(
            navController,
            state,
            callbacks,
            onCancelCheckoutClicked = { scope.launch { state.cancelCheckout() } },
            onGooglePayConfigCall = { callbacks.onGooglePayConfigCall() },
            onCheckOutClicked = {
                TrackConfirmButtonClick(spaState.isSpaPayment.value, state)
                if (spaState.isSpaPayment.value) {
                    // For SPA payments the click only opens the sheet. The payment request comes
                    // later, from the SpaPaymentLauncher lambda.
                    showSpaSheet.value = true
                } else {
                    callbacks.onPaymentRequested()
                }
            }
        )
    }
}

/**
 * Scaffold whose top bar is the close/flag bar and whose body scrolls. The body shows delivery
 * details and a divider, and then, only once charge info has loaded, the charges and the checkout
 * actions that fit the delivery type.
 */
@Composable
fun CheckoutBottomBar(
    navController: NavController,
    state: WelviNixCheckoutUserState,
    callbacks: DeliveryCallbacks,
    onCancelCheckoutClicked: () -> Unit,
    onGooglePayConfigCall: () -> Unit,
    onCheckOutClicked: () -> Unit
) {
    AppScaffold(
        topBar = {
            Row(modifier = Modifier.wrapContentSize()) {
                CountryCodeSection(
                    navController,
                    state.checkoutData.destination,
                    state.userDataPreference.value,
                    state.checkoutData.countryCode
                )
            }
        }
    ) { paddingValues ->

        Column(modifier = Modifier.padding(paddingValues)) {

            // Inside the outer Column, weight(1f) gives this scrolling column the height left
            // after the other children.
            Column(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = dimensionResource(2131165318),
                        top = dimensionResource(2131165318),
                        end = dimensionResource(2131165318)
                    )
                    .weight(1f)
            ) {
                DeliveryDetailsSection(navController, state)

                HorizontalDivider(
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .fillMaxWidth()
                        .padding(top = dimensionResource(2131165390)),
                    thickness = dimensionResource(2131166000),
                    color = AppColors.dividerDark
                )

                // Only SUCCESS shows charges and checkout actions. For any other status the body
                // holds just the details, the divider and the prompt handler.
                when (state.chargeInfoState.data.status) {
                    DataState.SUCCESS -> {
                        ChargesSection(state)

                        // This is a string comparison. A null response or a total such as "12.50"
                        // adds the spacer, and only the exact text "0.00" skips it.
                        if (state.chargeInfoResponse?.grandTotalCharge != "0.00") {
                            Spacer(modifier = Modifier.fillMaxWidth().height(dimensionResource(2131165442)))
                        }

                        // SHIPPER gets the fixed footer. Every other type picks its actions from
                        // the payment-required flag and the destination.
                        when (state.checkoutData.changeDeliveryType) {
                            ChangeDeliveryType.SHIPPER -> CheckoutFooter(
                                state,
                                navController,
                                onCancelCheckoutClicked,
                                onCheckOutClicked,
                                state.checkoutData.changeDeliveryType
                            )
                            else -> {
                                // There is no else branch. If no payment is required and the
                                // destination is not in NumberConstants.values, no checkout or
                                // cancel action is composed here at all.
                                when {
                                    state.isPaymentRequired -> PaymentMethodSection(
                                        state,
                                        Modifier,
                                        navController,
                                        1,
                                        onAddCardClicked = {
                                            NavigateToAddEditCard(
                                                state.checkoutData.destination,
                                                navController,
                                                state.checkoutData.countryCode
                                            )
                                        },
                                        onCancelClick = onCancelCheckoutClicked,
                                        onGooglePayConfigCall = onGooglePayConfigCall,
                                        onCheckOutClicked = onCheckOutClicked
                                    )
                                    state.checkoutData.destination in NumberConstants.values -> {
                                        CheckoutWithState(navController, state, onCheckOutClicked, onCancelCheckoutClicked)
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }

                // Composed whatever the charge-info status, so the exit prompt can appear while
                // charges are still loading.
                PromptHandler(state, callbacks)
            }
        }
    }
}

/**
 * Top bar with a flag icon as its navigation button. Pressing it logs an exit event for the
 * destination and pops back via NavigateToChangeDelivery.
 */
@Composable
fun CountryCodeSection(
    navController: NavController,
    destination: Int,
    userData: UserDataPreference,
    countryCode: String
) {
    val scope = rememberCoroutineScope()

    Column {
        val countryFlagDrawable = painterResource(R.drawable.flag)
        val addPaymentLabel = stringResource(2131824750)
        val closeAutomationId = AutomationStrings.joinWithUnderscore(stringResource(2131821146))
        val closeTestTag = AutomationStrings.joinWithUnderscore(stringResource(2131821146))
        val closeDescription = stringResource(2131824749)
        val closeLabel = stringResource(2131821145)

        AppTopBar(
            closeTestTag,
            closeAutomationId,
            navigationIcon = countryFlagDrawable,
            title = addPaymentLabel,
            onNavigationClick = {
                scope.launch {
                    // TrackCheckoutExit runs in a launched coroutine, and the navigation on the
                    // next line does not wait for it.
                    TrackCheckoutExit(destination, userData, countryCode)
                }
                NavigateToChangeDelivery(destination, navController)
            },
            navigationLabel = closeLabel,
            navigationDescription = closeDescription
        )

        // The divider under the bar is drawn only when HomeScreenContent.isEnabled() returns true.
        if (HomeScreenContent.isEnabled()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.dividerLight
            )
        }
    }
}

/**
 * Footer with a checkout button and a cancel button, plus two bold labels for SHIPPER. The cancel
 * button only toggles a local flag, and the cancel dialog is shown while that flag is true.
 */
@Composable
fun CheckoutFooter(
    state: WelviNixCheckoutState,
    navController: NavController,
    onCancelClick: () -> Unit,
    onCheckOutClicked: () -> Unit,
    type: ChangeDeliveryType
) {
    // Seeded from state.showCancelDialog on first composition only. After that it is saved across
    // configuration changes, and later changes to the state field do not reach it.
    val showCancelDialog = rememberSaveable { mutableStateOf(state.showCancelDialog) }

    when (type) {
        ChangeDeliveryType.SHIPPER -> {
            LabelText(stringResource(2131824762), dimensionResource(2131165390))
            LabelText(stringResource(2131824763), dimensionResource(2131165318))
        }
        else -> {}
    }

    val footerText = stringResource(2131822070)
    CheckoutButton(
        footerText,
        CheckoutTracking.checkoutClickListener(state.userDataPreference.value),
        onCheckOutClicked
    )
    // The button gets the flag as well as the cancel callback, so it can open the dialog that is
    // shown below.
    CancelCheckoutButton(showCancelDialog, onCancelClick)

    if (showCancelDialog.value) {
        CancelCheckoutDialog(1, showCancelDialog, navController, state)
    }
}

/**
 * Shows a confirm dialog whenever state.showExitPrompt is true. Confirming hands off to
 * callbacks.onExitPromptConfirmed, which controls when the flag changes.
 */
@Composable
fun PromptHandler(state: WelviNixCheckoutUserState, callbacks: DeliveryCallbacks) {
    if (state.showExitPrompt) {
        ConfirmDialog { callbacks.onExitPromptConfirmed() }
    }
}


/**
 * Every outcome clears the flag and navigates back, using prompt as the destination id for
 * NavigateToChangeDelivery. Only confirm copies the tracking number first.
 */
@Composable
fun TrackingNumberSection(showDialog: MutableState<Boolean>,
                          trackingNumber: String, navController: NavController, prompt: Int) {

    val context = LocalContext.current
    val title = stringResource(R.string.tracking_title)

    showConfirmDialog(
        onConfirm = {
            showDialog.value = false
            PaymentCardUtils.copyTrackingNumber(context, trackingNumber)
            NavigateToChangeDelivery(prompt, navController)
        },
        onDismiss = {
            showDialog.value = false
            NavigateToChangeDelivery(prompt, navController)
        },
        onCancel = {
            showDialog.value = false
            NavigateToChangeDelivery(prompt, navController)
        },
        title = title
    )
}

/**
 * Error dialog with a single button. Pressing it just clears the flag, so the dialog disappears
 * and no navigation happens.
 */
@Composable
fun ConfirmationDialog(showDialog: MutableState<Boolean>) {

    val titleConfirm = AutomationStrings.joinWithUnderscore(stringResource(R.string.confirm_title))
    val message = AutomationStrings.appendSuffix(stringResource(2131826803), stringResource(2131826254))
    val emptyTag = AutomationStrings.joinWithUnderscore("")
    val buttonTag = AutomationStrings.appendSuffix(stringResource(2131826801), stringResource(2131826242))
    val rawtitle = stringResource(R.string.confirm_title)

    ErrorDialogButtons(
        null,
        rawtitle,
        null,
        titleConfirm,
        emptyTag,
        message = message,
        buttonTag = buttonTag,
        onConfirm = {
            showDialog.value = false
        }
    )
}

/**
 * Bold label that uses the same label text for its content description and for
 * AutomationStrings.joinWithUnderscore. Its size and line height come from dimension resources
 * converted to sp.
 */
@Composable
fun LabelText(label: String, footerPadding: Dp) {
    val automationId = AutomationStrings.joinWithUnderscore(label)
    Text(
        text = label,
        modifier = Modifier
            .wrapContentSize()
            .semantics { contentDescription = automationId }
            .padding(top = footerPadding)
            .testTag(AutomationStrings.appendSuffix(stringResource(2131823523), stringResource(2131826254))),
        style = MaterialTheme.typography.bodyLarge.copy(
            fontSize = dpToSp(dimensionResource(2131165862)),
            fontWeight = FontWeight.Bold,
            lineHeight = dpToSp(dimensionResource(2131165443))
        )
    )
}

// Destination 2/7: another address, 3/8: delivery date, 4: delivery window; others are not tracked.
fun TrackCheckoutExit(destination: Int, userData: UserDataPreference, countryCode: String) {

    // Any destination not listed returns early, so neither LanvoTro nor the analytics tracker
    // receives an event.
    val (screenViewParams, eventName) = when (destination) {
        // Only this branch appends the country code to the screen title, and the event name is the
        // title without that suffix.
        2, 7 -> AnalyticsMapper.buildScreenViewParams(
            userData,
            "ChangeDelivery/Options/DeliverToAnotherAddress/Checkout/Exit/Back",
            "Change Delivery - Deliver to Another Address: Checkout - Exit - Back Arrow - $countryCode",
            "ChangeDelivery"
        ) to "Change Delivery - Deliver to Another Address: Checkout - Exit - Back Arrow"
        3, 8 -> AnalyticsMapper.buildScreenViewParams(
            userData,
            "ChangeDelivery/Options/ChangeDeliveryDate/Checkout/Exit/Back",
            "Change Delivery - Change Delivery Date: Checkout - Exit - Back Arrow",
            "ChangeDelivery"
        ) to "Change Delivery - Change Delivery Date: Checkout - Exit - Back Arrow"
        4 -> AnalyticsMapper.buildScreenViewParams(
            userData,
            "ChangeDelivery/Options/ChangeDeliveryWindow/Checkout/Exit/Back",
            "Change Delivery - Change Delivery Window: Checkout - Exit - Back Arrow",
            "ChangeDelivery"
        ) to "Change Delivery - Change Delivery Window: Checkout - Exit - Back Arrow"
        else -> return
    }

    // The LanvoTro event is always sent for a tracked destination; the second tracker is used
    // only when Analytics.enabled is true and a tracker has been registered.
    LanvoTro.sendEvent(72, eventName, JSONObject(screenViewParams))

    if (Analytics.enabled) {
        val event = AnalyticsEvent(eventName, screenViewParams)
        AnalyticsTracker.TrackerHolder.get()?.trackEvent(event)
    }

}

/**
 * Id 1 pops back to the FindALocation entry and id 3 to the ChangeDeliveryDate entry, keeping that
 * entry because inclusive is false. Any other id, including 2, 4, 7 and 8, pops only the top
 * entry.
 */
fun NavigateToChangeDelivery(destinationId: Int, navController: NavController) {

    when (destinationId) {
        1 -> {
            navController.popBackStack<WelviNixDestination.FindALocation>(inclusive = false)
        }
        3 -> {
            navController.popBackStack<WelviNixDestination.ChangeDeliveryDate>(inclusive = false)
        }
        else -> {
            navController.popBackStack()
        }
    }

}

/**
 * Sets three attributes and then logs the click event, so the event is logged after its attributes
 * are set. If no logger is registered, the ?. calls make the whole function do nothing.
 */
fun TrackConfirmButtonClick(isSpaPayment: Boolean, state: WelviNixCheckoutUserState) {

    val analyticsLogger = AnalyticsLoggerHolder.get()

    // The currency comes from the first charge entry only. It is null when the response is missing
    // or its chargeInfo list is empty.
    analyticsLogger?.setAttribute("Currency", state.chargeInfoResponse?.chargeInfo?.firstOrNull()?.chargeCurrency)

    // This value comes from interceptGrandTotal, not from the grandTotalCharge that
    // CheckoutBottomBar compares. It falls back to "0.00" when the response or the value is null.
    analyticsLogger?.setAttribute("Total Charge", state.chargeInfoResponse?.interceptGrandTotal ?: "0.00")

    // The payment details are mapped according to whether this is an SPA payment, then joined into
    // one string for the attribute.
    val submittedPaymentDetails = joinAddressLines(
        PaymentDetailsMapper.map(state.paymentDetails.value, isSpaPayment)
    )
    analyticsLogger?.setAttribute("Submitted Payment Details", submittedPaymentDetails)

    analyticsLogger?.logEvent("DCO Confirm Button Clicked")

}
