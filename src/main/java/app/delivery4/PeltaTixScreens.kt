/*
 * Builds the Compose screen where a user picks an upgrade option for a shipment and can enter a
 * premium checkout. UpgradeToGroundScreen is the entry point: it logs screen views once, parses
 * the state's enrollment address JSON, and lays out a title, then either a premium benefits
 * section or a premium upgrade card with a card of delivery option rows, an optional address
 * section, and a checkout prompt. Each row click first goes to trackFeatureSelection, which sends
 * analytics in a coroutine, and then to the state's onDeliveryOptionSelected. A showDialog flag is
 * remembered in UpgradeToGroundScreen and passed down; it decides whether the change-delivery
 * dialog shows, and every dialog button clears it. Back presses and the top bar's navigation icon
 * both return to the tracking details screen.
 */
@file:JvmName("PeltaTixScreens")
package app.delivery4

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.ContactAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.support.Analytics
import app.support.AnalyticsMapper
import common.AppConstants
import app.support.AutomationStrings
import app.support.LocaleConfig.LocaleResolver
import app.support.Logger2 as QMLog
import app.support.dpToSp
import palette.YouPalette
import theme.isDarkTheme
import app.upgrade.state.UpgradeToUpsGroundEvent
import app.upgrade.state.UpgradeToUpsGroundState
import premium.enrollment.PremiumInfoEvent
import premium.enrollment.PremiumInfoState
import app.premium5.GarriRiaCheckoutScreen as PremiumUpgradeScreen
import app.addressmapping.ContactToDeliveryAddressMapper
import changedelivery.ChangeDeliveryOptionsDialog
import app.ui.delivery.showTrackingScreen as DeliveryAddressSection
import changedelivery.ForwardArrowIcon
import changedelivery.PremiumBenefitsSection
import app.support.openChangeDelivery
import app.ui.AppScaffold
import components.PremiumFeeCheckout
import components.TopBar
import tracking.AnalyticsTracker as EventTracker
import analytics2.AnalyticsEvent as TrackedEvent

/**
 * Draws one tappable row for a delivery option: a title chosen by the option's featureName, an
 * optional price, and a trailing arrow. A tap anywhere on the row passes this same option object
 * to onClick.
 */
@Composable
@JvmName("DeliveryOptionRow")
fun DeliveryOptionRow(
    deliveryOption: DeliveryOptions,
    textColor: Color,
    onClick: (DeliveryOptions) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(deliveryOption) }
            .padding(dimensionResource(2131165318)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only "URETAIL", "URD" and "UFD" are mapped. For any other featureName, both the title
        // and the test-id base become empty strings, and the row still draws and stays clickable.
        val featureName = deliveryOption.featureName
        val optionTitle = when (featureName) {
            "URETAIL" -> stringResource(2131824848)
            "URD" -> stringResource(2131822357)
            "UFD" -> stringResource(2131822350)
            else -> ""
        }
        val optionTestId = when (featureName) {
            "URETAIL" -> stringResource(2131824846)
            "URD" -> stringResource(2131822358)
            "UFD" -> stringResource(2131822354)
            else -> ""
        }
        // Font size and line height come from dimension resources and are converted from dp to sp.
        // This keeps the row text matched with the premium card title, which uses the same two
        // dimensions.
        val titleStyle = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165453))
        )
        Text(
            optionTitle,
            Modifier
                .weight(1.0f)
                .semantics { contentDescription = optionTitle }
                .testTag(AutomationStrings.appendSuffix(optionTestId, stringResource(2131826255))),
            textColor,
            style = titleStyle
        )
        val totalCharge = deliveryOption.totalCharge
        // This is a plain string comparison, so only the exact text "0.00" hides the price. For
        // example, "0.00" shows nothing here, while "5.99" shows "$5.99", with a content
        // description built from the resource text plus " $5.99" and passed through
        // joinWithUnderscore.
        if (totalCharge != "0.00") {
            val chargeDescription = AutomationStrings.joinWithUnderscore("${stringResource(2131826285)} \$$totalCharge")
            val chargeText = "\$$totalCharge"
            val chargeStyle = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165453))
            )
            Text(
                chargeText,
                Modifier
                    .lanvoTroMask()
                    .padding(end = dimensionResource(2131165964))
                    .semantics { contentDescription = chargeDescription }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131826286), stringResource(2131826271))),
                textColor,
                style = chargeStyle
            )
        }
        // The arrow uses the same textColor as the title, so it follows the theme color that
        // UpgradeOptionsSection passes in.
        DeliveryOptionArrow(textColor)
    }
}

@Composable
fun OptionDivider() {
    // Shares its inset with the row padding, so the line lines up with row content. It is grey in
    // the light theme and black in the dark theme, the same as the option card's border.
    HorizontalDivider(
        modifier = Modifier.padding(
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318)
        ),
        thickness = dimensionResource(2131166000),
        color = if (!isDarkTheme()) YouPalette.grey else YouPalette.black
    )
}

/**
 * Shows the change-delivery dialog whenever the caller composes it. UpgradeToGroundScreen does
 * this only while showDialog is true. The three lambdas are passed by position to
 * ChangeDeliveryOptionsDialog; every one sets showDialog to false, so the dialog goes away on the
 * next recomposition.
 */
@Composable
fun trackingActions(showDialog: MutableState<Boolean>, context: Context, trackingNumber: String) {
    ChangeDeliveryOptionsDialog(
        stringResource(2131822484),
        stringResource(2131822153),
        stringResource(2131822154),
        stringResource(2131822157),
        stringResource(2131821263),
        {
            // The flag is cleared before openChangeDelivery runs, so the dialog is already
            // dismissed when that call starts the change-delivery flow with this tracking number.
            showDialog.value = false
            openChangeDelivery(context, trackingNumber)
        },
        { showDialog.value = false },
        { showDialog.value = false }
    )
}

/**
 * Get Price for Checkout
 * */
@Composable
fun GetPriceForCheckout(
    upgradeToUpsGroundEvent: UpgradeToUpsGroundEvent,
    upgradeToUpsGroundState: UpgradeToUpsGroundState
) {
    // navigateToCheckoutScreen is read as a Compose state value. When it flips, this block
    // recomposes, showing or removing the checkout prompt; nothing is drawn while it is false.
    if (upgradeToUpsGroundState.navigateToCheckoutScreen.value) {
        // The accessibility descriptions reuse the same resource strings as the visible title and
        // subtitle, passed through joinWithUnderscore. The test tags pair a base string with a
        // suffix through appendSuffix.
        val titleDescription = AutomationStrings.joinWithUnderscore(stringResource(2131823096))
        val subtitleDescription = AutomationStrings.joinWithUnderscore(stringResource(2131823091))
        val buttonDescription = AutomationStrings.joinWithUnderscore(stringResource(2131824475))
        val title = stringResource(2131823096)
        val subtitle = stringResource(2131823091)
        val titleTag = AutomationStrings.appendSuffix(stringResource(2131823094), stringResource(2131826251))
        val priceTag = AutomationStrings.appendSuffix(stringResource(2131823094), stringResource(2131826269))
        val buttonTag = AutomationStrings.appendSuffix(stringResource(2131823093), stringResource(2131826242))
        PremiumFeeCheckout(
            title,
            subtitle,
            titleDescription,
            subtitleDescription,
            buttonDescription,
            titleTag,
            priceTag,
            buttonTag,
            onContinueClick = { upgradeToUpsGroundEvent.onContinueToCheckout() }
        )
    }
}

/**
 * Wraps the given options in one bordered card, with a row and then a divider for each option, so
 * the last row is also followed by a divider. The coroutine scope is tied to this composable, so
 * analytics launched from a click are cancelled if the card leaves composition.
 */
@Composable
@JvmName("UpgradeToUpsGroundScreenUi")
fun UpgradeToUpsGroundScreenUi(
    navController: NavController,
    upgradeToUpsGroundState: UpgradeToUpsGroundState,
    pickUpLocationAddress: String,
    upgradeToUPSGroundOptions: List<DeliveryOptions>,
    textColor: Color,
    showDialog: MutableState<Boolean>
) {
    val coroutineScope = rememberCoroutineScope()
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // Border color follows the theme the same way OptionDivider's color does, so borders and
    // separators match.
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), YouPalette.grey)
    } else {
        BorderStroke(dimensionResource(2131166000), YouPalette.black)
    }
    Card(
        modifier = Modifier
            .padding(bottom = dimensionResource(2131165661))
            .fillMaxWidth()
            .semantics { },
        shape = MaterialTheme.shapes.medium,
        colors = colors,
        border = border
    ) {
        // Inside the click callback, analytics are only launched and do not block, so
        // onDeliveryOptionSelected runs right away. The showDialog state given to it is the same
        // instance that UpgradeToGroundScreen reads to decide on the dialog.
        upgradeToUPSGroundOptions.forEach { option ->
            DeliveryOptionRow(option, textColor) { selectedOption ->
                trackFeatureSelection(
                    upgradeToUpsGroundState.userDataPreference.value,
                    coroutineScope,
                    selectedOption.featureName
                )
                upgradeToUpsGroundState.onDeliveryOptionSelected(
                    selectedOption,
                    navController,
                    pickUpLocationAddress,
                    showDialog
                )
            }
            OptionDivider()
        }
    }
}

@Composable
fun UpgradeOptionsSection(
    navController: NavController,
    upgradeToUpsGroundState: UpgradeToUpsGroundState,
    pickUpLocationAddress: String,
    showDialog: MutableState<Boolean>
) {
    // A null filteredList is treated as empty, and with no options the whole card is left out
    // rather than drawn empty.
    val deliveryOptions = upgradeToUpsGroundState.filteredList.orEmpty()
    if (deliveryOptions.isNotEmpty()) {
        UpgradeToUpsGroundScreenUi(
            navController,
            upgradeToUpsGroundState,
            pickUpLocationAddress,
            deliveryOptions,
            if (isDarkTheme()) YouPalette.darkThemeText else YouPalette.lightThemeText,
            showDialog
        )
    }
}

/**
 * Draws a single clickable card with a title, an optional price and a forward arrow. It shows only
 * while isBasicUpgradeEligible is true; a click hands the composable's coroutine scope and the
 * NavController to onPremiumUpgradeClick.
 */
@Composable
fun PremiumUpgradeCard(upgradeToUpsGroundState: UpgradeToUpsGroundState, navController: NavController) {
    val coroutineScope = rememberCoroutineScope()
    // upgradePrice is read once per composition, before the eligibility check, and is used only
    // inside the card.
    val upgradePrice = upgradeToUpsGroundState.upsGroundOptionCharge
    if (upgradeToUpsGroundState.isBasicUpgradeEligible.value) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = dimensionResource(2131165318))
        ) {
            val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
            val border = if (!isDarkTheme()) {
                BorderStroke(dimensionResource(2131166000), YouPalette.grey)
            } else {
                BorderStroke(dimensionResource(2131166000), YouPalette.black)
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(dimensionResource(2131165659)),
                colors = colors,
                border = border
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            upgradeToUpsGroundState.onPremiumUpgradeClick(coroutineScope, navController)
                        }
                        .padding(
                            start = dimensionResource(2131165318),
                            end = dimensionResource(2131165318)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val title = stringResource(2131826625)
                    val titleDescription = AutomationStrings.joinWithUnderscore(title)
                    val titleColor = if (isDarkTheme()) YouPalette.darkThemeText else YouPalette.lightThemeText
                    val titleStyle = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        lineHeight = dpToSp(dimensionResource(2131165453))
                    )
                    Text(
                        title,
                        Modifier
                            .weight(1.0f)
                            .padding(
                                top = dimensionResource(2131165318),
                                bottom = dimensionResource(2131165318)
                            )
                            .semantics { contentDescription = titleDescription }
                            .testTag(AutomationStrings.appendSuffix(stringResource(2131826618), stringResource(2131826255))),
                        titleColor,
                        style = titleStyle
                    )
                    // Same exact-text rule as in DeliveryOptionRow: only "0.00" hides the price,
                    // and any other string is shown with a "$" in front. The content description
                    // and test tag are built the same way as for an option row.
                    if (upgradePrice != "0.00") {
                        val priceDescription =
                            AutomationStrings.joinWithUnderscore("${stringResource(2131826285)} \$$upgradePrice")
                        val priceText = "\$$upgradePrice"
                        val priceColor = if (isDarkTheme()) YouPalette.darkThemeText else YouPalette.lightThemeText
                        val priceStyle = MaterialTheme.typography.titleMedium.copy(
                            fontSize = dpToSp(dimensionResource(2131165276)),
                            lineHeight = dpToSp(dimensionResource(2131165453))
                        )
                        Text(
                            priceText,
                            Modifier
                                .lanvoTroMask()
                                .padding(end = dimensionResource(2131165964))
                                .semantics { contentDescription = priceDescription }
                                .testTag(AutomationStrings.appendSuffix(stringResource(2131826286), stringResource(2131826271))),
                            priceColor,
                            style = priceStyle
                        )
                    }
                    ForwardArrowIcon()
                }
            }
        }
    }
}

/**
 * Section heading above the options. Only its line height is overridden, so its font size stays
 * the theme's titleMedium size, unlike the row titles.
 */
@Composable
fun UpgradeOptionsTitle() {
    val titleDescription = AutomationStrings.joinWithUnderscore(stringResource(2131826615))
    val title = stringResource(2131826615)
    Text(
        title,
        Modifier
            .padding(vertical = dimensionResource(2131165318))
            .semantics { contentDescription = titleDescription }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131823301), stringResource(2131826271))),
        style = MaterialTheme.typography.titleMedium.copy(
            lineHeight = dpToSp(dimensionResource(2131165450))
        )
    )
}

/**
 * Upgrade to Ups Ground Screen
 * */
@Composable
fun UpgradeToGroundScreen(
    navController: NavController,
    trackingNumber: String,
    pickUpLocationAddress: String,
    upgradeToUpsGroundState: UpgradeToUpsGroundState,
    upgradeToUpsGroundEvent: UpgradeToUpsGroundEvent,
    premiumState: PremiumInfoState,
    premiumEvent: PremiumInfoEvent,
    showSnackBar: (message: String, duration: SnackbarDuration, actionLabel: String) -> Unit
) {
    // The context is captured here for trackingActions, which needs it to open the change-delivery
    // flow from the dialog.
    val context = LocalContext.current
    QMLog.d("Upgrade To Ups Ground $upgradeToUpsGroundState")
    DisposableEffect(Unit) {
        onDispose { }
    }
    // The system back press goes to the tracking details screen for this tracking number. It does
    // not pop the back stack, and it does the same as the top bar's navigation icon.
    BackHandler {
        navigateToTracking(navController, trackingNumber)
    }
    // With a Unit key, this screen-view event runs once each time the screen enters composition,
    // not on recomposition.
    LaunchedEffect(Unit) {
        Analytics.trackState(
            "Change Delivery: SurePost Options Screen",
            AnalyticsMapper.buildScreenViewParams(
                upgradeToUpsGroundState.userDataPreference.value,
                "ChangeDelivery/Surepost/OptionsScreen",
                "Change Delivery: SurePost Options Screen",
                "ChangeDelivery",
                null,
                null
            )
        )
    }
    // A second one-time effect. It sends one of two screen-view names chosen by isPremiumUser,
    // reading userDataPreference at launch time.
    LaunchedEffect(Unit) {
        val userDataPreference = upgradeToUpsGroundState.userDataPreference.value
        if (upgradeToUpsGroundState.isPremiumUser) {
            Analytics.trackState(
                "MC Premium - Upgrade DCO Options - Premium Upgrade Available - Screen",
                AnalyticsMapper.buildScreenViewParams(
                    userDataPreference,
                    "MCPremium/PeltaTix/PremiumUser",
                    "MC Premium - Upgrade DCO Options - Premium Upgrade Available - Screen",
                    "MCPremium",
                    null,
                    null
                )
            )
        } else {
            Analytics.trackState(
                "MC Premium - Upgrade DCO Options - Premium Upgrade Active - Screen",
                AnalyticsMapper.buildScreenViewParams(
                    userDataPreference,
                    "MCPremium/PeltaTix/BasicUser",
                    "MC Premium - Upgrade DCO Options - Premium Upgrade Active - Screen",
                    "MCPremium",
                    null,
                    null
                )
            )
        }
    }
    // The enrollment address is stored as JSON. It is parsed into a ContactAddress, mapped to a
    // delivery address, and written back to JSON for the premium checkout. These calls are not
    // remembered, so they run again on every recomposition of this screen.
    val contactAddress =
        jacksonObjectMapper().readValue(upgradeToUpsGroundState.enrollmentAddress, ContactAddress::class.java)!!
    val deliveryAddress = ContactToDeliveryAddressMapper.toDeliveryAddress(contactAddress)
    // Only the first component of the resolved value is used, passed to the premium checkout as
    // the phone country code.
    val phoneCountryCode = LocaleResolver.resolveLocaleForCountry(contactAddress.countryCode)
    val deliveryAddressJson = jacksonObjectMapper().writeValueAsString(deliveryAddress)
    val showDialog = remember { mutableStateOf(false) }
    val selectedIndex = remember { mutableIntStateOf(AppConstants.DEFAULT_INDEX) }
    // Reads the shared flag. An option selection that sets it makes the dialog appear, and any
    // dialog button clears it again.
    if (showDialog.value) {
        trackingActions(showDialog, context, trackingNumber)
    }
    // The premium checkout composable is placed before and outside the scaffold, with its
    // enrollment-fee state, the address JSON and the snackbar callback. Whatever it shows does not
    // depend on the option list below.
    PremiumUpgradeScreen(
        premiumState.premiumEnrollmentFeeResponseState,
        navController,
        upgradeToUpsGroundState.nickname,
        trackingNumber,
        deliveryAddressJson!!,
        phoneCountryCode.first,
        upgradeToUpsGroundState.requesterInfoInitialValue.fullName,
        4,
        false,
        showSnackBar
    )
    AppScaffold(
        topBar = { UpgradeToGroundTopBar(navController, trackingNumber) }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // A single scroll container holds all sections, so a long option list together with
            // the address section still fits on small screens.
            Column(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        horizontal = dimensionResource(2131165318),
                        vertical = dimensionResource(2131165318)
                    )
            ) {
                UpgradeOptionsTitle()
                // When featureUnavailableDialogState is true, the benefits section replaces the
                // upgrade card, the options and the address section. The checkout prompt below is
                // composed in both cases.
                if (upgradeToUpsGroundState.featureUnavailableDialogState) {
                    PremiumBenefitsSection(
                        trackingNumber,
                        navController,
                        upgradeToUpsGroundState.userDataPreference.value,
                        true,
                        false
                    )
                } else {
                    PremiumUpgradeCard(upgradeToUpsGroundState, navController)
                    UpgradeOptionsSection(navController, upgradeToUpsGroundState, pickUpLocationAddress, showDialog)
                    // The address block appears only for users who are not premium and only when
                    // addressLine is neither null nor empty. The raw enrollment JSON is passed on,
                    // not the parsed address.
                    if (!upgradeToUpsGroundState.isPremiumUser) {
                        val addressLine = contactAddress.addressLine
                        if (!addressLine.isNullOrEmpty()) {
                            HorizontalDivider(
                                Modifier.padding(top = dimensionResource(2131165390)),
                                dimensionResource(2131166000),
                                YouPalette.dividerGrey
                            )
                            DeliveryAddressSection(
                                navController,
                                upgradeToUpsGroundState.requesterInfoInitialValue.fullName,
                                upgradeToUpsGroundState.enrollmentAddress,
                                trackingNumber,
                                upgradeToUpsGroundState.nickname,
                                upgradeToUpsGroundState.userDataPreference.value,
                                4,
                                premiumEvent
                            )
                        }
                    }
                }
                // Placed last in the column, so when navigateToCheckoutScreen becomes true the
                // checkout prompt appears below all other content.
                GetPriceForCheckout(upgradeToUpsGroundEvent, upgradeToUpsGroundState)
            }
        }
    }
}

/**
 * Top bar whose navigation icon calls navigateToTracking, just like the BackHandler. The divider
 * under it is drawn only in the dark theme.
 */
@Composable
fun UpgradeToGroundTopBar(navController: NavController, trackingNumber: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val backIcon = painterResource(2131231331)
        val title = stringResource(2131826625)
        val backDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821146))
        val backTag = stringResource(2131821145)
        val titleDescription = AutomationStrings.joinWithUnderscore(stringResource(2131826625))
        val titleTag = stringResource(2131826620)
        TopBar(
            title,
            navigationIcon = backIcon,
            onNavigationClick = { navigateToTracking(navController, trackingNumber) },
            titleDescription = titleDescription,
            navigationIconDescription = backDescription,
            backButtonTag = backTag,
            titleTag = titleTag
        )
        if (isDarkTheme()) {
            HorizontalDivider(
                Modifier.fillMaxWidth(),
                dimensionResource(2131166000),
                YouPalette.darkThemeDivider
            )
        }
    }
}

/**
 * Trailing arrow for option rows. Its size comes from the same dimension used for row padding, and
 * its tint is passed by the caller.
 */
@Composable
@JvmName("DeliveryOptionArrow")
fun DeliveryOptionArrow(tint: Color) {
    Icon(
        painterResource(2131231406),
        AutomationStrings.joinWithUnderscore(stringResource(2131823182)),
        Modifier
            .size(dimensionResource(2131165318))
            .testTag(AutomationStrings.appendSuffix(stringResource(2131823180), stringResource(2131826252))),
        tint
    )
}

/**
 * Navigates to tracking details with the "toMeTab" tab for this tracking number. No pop options
 * are passed here, so the destination is added on top of the current back stack.
 */
fun navigateToTracking(navController: NavController, trackingNumber: String) {
    navController.navigate(
        TrackDestination.TrackingDetailsScreen(trackingNumber, navigateTabType = "toMeTab")
    )
}

/**
 * Sends the analytics for a chosen option. Each known featureName launches its own coroutine that
 * builds the click params, then sends them through LanvoTro and, when enabled, through
 * EventTracker. An unknown featureName matches no branch, so nothing is sent.
 */
fun trackFeatureSelection(
    userDataPreference: UserDataPreference,
    coroutineScope: CoroutineScope,
    featureName: String
) {
    when (featureName) {
        "URD" -> {
            // The eventMap is built inside the coroutine, so userDataPreference is read when the
            // coroutine runs, not when the click happens.
            coroutineScope.launch {
                val eventMap = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference,
                    "ChangeDelivery/Options/surepostDeliverNewAddress/select",
                    "Upgrade to Ground Options - New Address - Select",
                    "ChangeDelivery"
                )
                // The LanvoTro event is sent regardless of Analytics.enabled; only the
                // EventTracker call is gated.
                LanvoTro.sendEvent(72, "Upgrade to Ground Options - New Address - Select", JSONObject(eventMap))
                if (Analytics.enabled) {
                    // getInstance may return null, and then the safe call skips tracking without
                    // an error, while the LanvoTro event above has already been sent.
                    EventTracker.getInstance()
                        ?.track(TrackedEvent("Upgrade to Ground Options - New Address - Select", eventMap))
                }
            }
        }

        "URETAIL" -> {
            // Same pattern as the "URD" branch, with its own path and event name.
            coroutineScope.launch {
                val eventMap = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference,
                    "ChangeDelivery/Options/surepostPickUpAtUps/select",
                    "Upgrade to Ground Options - Pickup at UAP - Select",
                    "ChangeDelivery"
                )
                LanvoTro.sendEvent(72, "Upgrade to Ground Options - Pickup at UAP - Select", JSONObject(eventMap))
                if (Analytics.enabled) {
                    EventTracker.getInstance()
                        ?.track(TrackedEvent("Upgrade to Ground Options - Pickup at UAP - Select", eventMap))
                }
            }
        }

        "UFD" -> {
            // Same pattern as the other branches, with the path and event name for the "UFD"
            // option.
            coroutineScope.launch {
                val eventMap = AnalyticsMapper.buildButtonClickParams(
                    userDataPreference,
                    "ChangeDelivery/Options/surepostChangeDeliveryDate/select",
                    "Upgrade to Ground Options - New Date - Select",
                    "ChangeDelivery"
                )
                LanvoTro.sendEvent(72, "Upgrade to Ground Options - New Date - Select", JSONObject(eventMap))
                if (Analytics.enabled) {
                    EventTracker.getInstance()
                        ?.track(TrackedEvent("Upgrade to Ground Options - New Date - Select", eventMap))
                }
            }
        }
    }
}
