/*
 * Renders the confirmation screen shown after a delivery change. A scaffold's body scrolls through
 * a banner card, a delivery card chosen by change type, an optional promo section, a summary
 * chosen by change type, fee and tax rows and a total footer. The bottom bar and the system back
 * button both end in trackConfirmationAndNavigate. The composables that take a
 * PaymentConfirmationUserState read mostly from its initialValue.model, whose integer welviNixType
 * decides which card, summary, screen-view event and "Done" event apply. Tax lines and delivery
 * time windows are parsed with Jackson from JSON strings on the model during composition.
 */
package app.banner

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.support.automationId
import cards.AddressCard
import cards.DateCard
import coil3.compose.k_2
import app.ui.theme2.AppColors
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.LanvoTro
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.changedelivery.data.model.Taxes
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryTimes
import app.support.AddressHelper
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.DateTimeUtil
import app.support.LocaleConfig
import common.TextSizes
import app.ui.ThemedScaffoldHelper
import components.ThemedText
import theme.DarkThemeChecker
import analytics2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import locales.LocaleFactory
import app.nav.Logger2
import org.json.JSONObject
import paymentconfirmation.PaymentConfirmationUserState
import app.ui.state.ButtonText as TextSpec
import tracking.AnalyticsTracker
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Draws one label and amount row. The title sits in a box weighted to take all width left over
 * after the value is measured, so the value ends up at the row's right edge. The value is shown
 * with the model's currency symbol in front, so a value of "1.50" with symbol "$" reads "$1.50".
 */
@Composable
fun showDetailRow(d: PaymentConfirmationUserState, title: String, value: String) {
    // The title's content description is derived from the title alone and is set next to the
    // automationId tags, so both texts carry a description and an automation id.
    val titleDescription = AutomationStrings.joinWithUnderscore(title)
    val titleSpec = TextSpec().apply {
        text = title
        modifier = k_2.c(Modifier)
            .semantics { contentDescription = titleDescription }
            .automationId(stringResource(2131826271), stringResource(2131820868))
        // Both texts use the same font size dimension, and their color is chosen at composition
        // from the current dark or light theme.
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = TextSizes.fromDp(dimensionResource(2131165276)),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.textDark else AppColors.textLight,
        )
    }
    // The description is built from the bare value, without the currency symbol that the displayed
    // text gets.
    val valueDescription = AutomationStrings.joinWithUnderscore(value)
    val valueSpec = TextSpec().apply {
        updateText(d.initialValue.model.currencySymbol + value)
        modifier = Modifier.lanvoTroWhitelist()
            .padding(start = dimensionResource(2131165398))
            .semantics { contentDescription = valueDescription }
            .automationId(stringResource(2131826271), stringResource(2131820870))
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = TextSizes.fromDp(dimensionResource(2131165276)),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.textDark else AppColors.textLight,
            textAlign = TextAlign.Right,
        )
    }
    Row(
        Modifier.lanvoTroWhitelist().fillMaxWidth().padding(top = dimensionResource(2131165443)),
    ) {
        // weight(1f) lets this box absorb the leftover row width, which pushes the value text to
        // the end of the row.
        Box(Modifier.lanvoTroWhitelist().fillMaxWidth().weight(1f)) {
            ThemedText(titleSpec)
        }
        ThemedText(valueSpec)
    }
}

/**
 * Full-width divider with top padding whose color follows the theme. showDeliveryDetails uses it
 * to separate its sections.
 */
@Composable
fun showDivider() =
    HorizontalDivider(
        modifier = k_2.c(Modifier).padding(top = dimensionResource(2131165318)).fillMaxWidth(),
        thickness = dimensionResource(2131166000),
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight,
    )

/**
 * Builds the scaffold. Its bottom bar holds ConfirmationBody, and that component's trackPackage
 * callback runs the shared exit path with a coroutine scope remembered here. The scope lives as
 * long as this composable stays in composition.
 */
@Composable
fun showChangeDeliveryContent(navController: NavController, d: PaymentConfirmationUserState) {
    val scope = rememberCoroutineScope()
    ThemedScaffoldHelper.showThemedScaffold(
        bottomBar = {
            Row(
                k_2.c(Modifier),
            ) {
                ConfirmationComponents.ConfirmationBody(
                    trackPackage = {
                        trackConfirmationAndNavigate(
                            navController = navController,
                            d = d,
                            coroutineScope = scope
                        )
                    },
                )
            }
        },
    ) { innerPadding ->
        Column(
            Modifier.padding(innerPadding),
        ) {
            // weight(1f) gives the details all of the column's remaining height, and the
            // scaffold's inner padding keeps them clear of the bottom bar.
            showDeliveryDetails(Modifier.weight(1f), d = d)
        }
    }
}

/**
 * Lays out the scrolling body in a fixed order: banner card, delivery card, divider, optional
 * promo block, a summary chosen by change type, fee and tax rows, divider, then total footer.
 */
@Composable
fun showDeliveryDetails(
    modifier: Modifier,
    d: PaymentConfirmationUserState,
) {
    // The whole body scrolls. The caller's weighted modifier bounds its height, which is what
    // makes scrolling possible.
    Column(modifier.verticalScroll(rememberScrollState())) {
        Column(
            Modifier.padding(horizontal = dimensionResource(2131165318)),
        ) {
            // The banner and delivery cards sit inside the horizontal padding. The divider after
            // them is outside that padding, so it spans the outer column's full width.
            showActionButton()
            showDeliveryOption(d)
        }
        showDivider()
        Column(
            Modifier.padding(horizontal = dimensionResource(2131165318)),
        ) {
            val model = d.initialValue.model
            // loaded is true when either the payment flag or the upgrade flag is set. It feeds
            // both the promo decision and every summary section below.
            val loaded = model.paymentFlag || model.upgradeFlag
            val showDco = d.shouldShowPaymentDetails(model.totalAmount, loaded, model.paymentMethodType)
            // The promo banner and its trailing divider appear only when shouldShowPaymentDetails
            // approves the total, the loaded flag and the payment method.
            if (showDco) {
                PromoBanner.Content(d)
                showDivider()
            }
            // The change type picks the summary section and the logged screen view
            when (model.welviNixType) {
                // LaunchedEffect keyed on Unit logs the screen view once when this branch enters
                // composition, not on every recomposition.
                5 -> {
                    LaunchedEffect(Unit) {
                        Analytics.logEvent(
                            event = "Change Delivery: SurePost Upgrade to Ground - Confirmation Screen",
                            params = AnalyticsMapper.buildScreenViewParams(
                                d.userDataPreference,
                                "ChangeDelivery/Surepost/Upgrade/ConfirmationOfPaymentScreen",
                                "Change Delivery: SurePost Upgrade to Ground - Confirmation Screen",
                                "ChangeDelivery",
                                null,
                                null,
                            )
                        )
                    }
                    // Type 5 uses a dedicated upgrade summary rather than the generic
                    // ChangeSummary with two labels.
                    DcoSections.UpgradeSummary(d, loaded)
                }

                6 -> {
                    LaunchedEffect(Unit) {
                        Analytics.logEvent(
                            event = "Change Delivery: SurePost Pickup At UPS Location Upgrade to Ground - Confirmation Screen",
                            params = AnalyticsMapper.buildScreenViewParams(
                                d.userDataPreference,
                                "ChangeDelivery/Surepost/PickupAtUpsLocation/Upgrade/ConfirmationOfPaymentScreen",
                                "Change Delivery: SurePost Pickup At UPS Location Upgrade to Ground - Confirmation Screen",
                                "ChangeDelivery",
                                null,
                                null,
                            )
                        )
                    }
                    // Types 6, 7 and 8 share ChangeSummary and differ only in the two string
                    // resources passed as its labels and in the screen-view event above.
                    DcoSections.ChangeSummary(
                        d,
                        loaded,
                        stringResource(2131824845),
                        stringResource(2131824851),
                    )
                }

                7 -> {
                    LaunchedEffect(Unit) {
                        Analytics.logEvent(
                            event = "Change Delivery: SurePost Deliver to Another Address - Confirmation Screen",
                            params = AnalyticsMapper.buildScreenViewParams(
                                d.userDataPreference,
                                "ChangeDelivery/Surepost/DeliverToAnotherAddress/ConfirmationOfPaymentScreen",
                                "Change Delivery: SurePost Deliver to Another Address - Confirmation Screen",
                                "ChangeDelivery",
                                null,
                                null,
                            )
                        )
                    }
                    DcoSections.ChangeSummary(
                        d,
                        loaded,
                        stringResource(2131822357),
                        stringResource(2131824272),
                    )
                }

                8 -> {
                    LaunchedEffect(Unit) {
                        Analytics.logEvent(
                            event = "Change Delivery: SurePost Deliver on Another Date - Confirmation Screen",
                            params = AnalyticsMapper.buildScreenViewParams(
                                d.userDataPreference,
                                "ChangeDelivery/Surepost/DeliverOnAnotherDate/ConfirmationOfPaymentScreen",
                                "Change Delivery: SurePost Deliver on Another Date - Confirmation Screen",
                                "ChangeDelivery",
                                null,
                                null,
                            )
                        )
                    }
                    DcoSections.ChangeSummary(
                        d,
                        loaded,
                        stringResource(2131822350),
                        stringResource(2131822354),
                    )
                }

                else -> {
                    // Any other change type gets the default summary, and no screen-view event is
                    // logged.
                    DcoSections.DefaultSummary(d, loaded)
                }
            }

            // The fee row is skipped for an empty string or the exact text "0.00". The check is
            // textual, so a value such as "0.0" would still draw a row.
            if (model.serviceFee.isNotEmpty() && model.serviceFee != "0.00") {
                showFeeRow(d)
            }
            // The same textual zero check applies to taxTotal, but the rows themselves come from
            // taxesJson, not from the total.
            if (model.taxTotal.isNotEmpty() && model.taxTotal != "0.00") {
                // Taxes arrive as a JSON list
                val taxList: List<Taxes>? =
                    jacksonObjectMapper().readValue(
                        model.taxesJson,
                        object : TypeReference<List<Taxes>>() {},
                    )
                // A null or empty list draws no rows. Otherwise each entry becomes one detail row;
                // a missing name becomes an empty title and a missing amount becomes "0.00", shown
                // as "$0.00" with a "$" symbol.
                if (!taxList.isNullOrEmpty()) {
                    taxList.forEach {
                        showDetailRow(d, it.tax ?: "", it.taxAmount ?: "0.00")
                    }
                }
            }
            showDivider()
            showFooter(d)
        }
    }
}

/**
 * Chooses the card at the top of the body. A title is derived from the service code and a status
 * line from the state. Change types 1 to 4 each draw a card, type 5 draws only a placeholder, and
 * types 6 to 8 draw a placeholder followed by the same card as types 1 to 3.
 */
@SuppressLint("SwitchIntDef")
@Composable
fun showDeliveryOption(d: PaymentConfirmationUserState) {
    val model = d.initialValue.model
    // Only the listed service codes get their own label; any other code, including an empty one,
    // falls to the default string.
    val title: String =
        when (model.serviceCode) {
            "001" -> stringResource(2131826653)
            "002" -> stringResource(2131826718)
            "003" -> stringResource(2131826654)
            "004" -> stringResource(2131821120)
            "018" -> stringResource(2131820682)
            else -> {
                stringResource(2131820977)
            }
        }
    // statusMessageRes returns -1 when there is no status; that case becomes an empty card title
    // instead of a resource lookup.
    val statusRes = d.statusMessageRes(d.initialValue)
    val status: String =
        if (statusRes != -1) {
            stringResource(statusRes)
        } else {
            ""
        }
    // The change type picks the card that is shown
    when (model.welviNixType) {
        // Type 1 puts the service title and description on two lines as the message, the formatted
        // address as instructions, and passes contact information. An address notice card is drawn
        // first only when there is a notice.
        1 -> {
            val details = title + "\n" + model.serviceDescription
            val address = model.address.formatAddress()
            val contact = model.contactInformation
            if (model.addressNotice.isNotEmpty()) {
                AddressCard(model.addressNotice)
            }
            showInfoCard(
                title = status,
                message = details,
                instructions = address,
                contactInformation = contact,
            )
        }

        // Type 2 shows the location name with the formatted address and passes no contact
        // information.
        2 -> {
            val details = model.locationName
            val address = model.address.formatAddress()
            if (model.addressNotice.isNotEmpty()) {
                AddressCard(model.addressNotice)
            }
            showInfoCard(
                title = status,
                message = details,
                instructions = address,
            )
        }

        // Type 3 leaves the message empty and places the raw delivery date in instructions, with a
        // date notice card above when there is a notice.
        3 -> {
            val details = model.deliveryDate
            if (model.dateNotice.isNotEmpty()) {
                DateCard(model.dateNotice)
            }
            showInfoCard(
                title = status,
                message = "",
                instructions = details,
            )
        }

        // The stored date may be "MMM dd, yyyy" (with a comma) or "dd MMM yyyy". It is parsed in
        // the app locale, written back out as "dd MMM yyyy", then passed with an input pattern of
        // "dd MMM yyyy" and en_US to DateTimeUtil.formatDateWithLocale. A parse that fails or
        // returns null falls back to the current date, so the card shows today rather than
        // failing.
        4 -> {
            val date =
                try {
                    // A date string containing a comma selects the month-first pattern; any other
                    // string is read as day-first.
                    val pattern =
                        if (model.deliveryDate.contains(",", false)) {
                            "MMM dd, yyyy"
                        } else {
                            "dd MMM yyyy"
                        }
                    val sdf = SimpleDateFormat(pattern, LocaleConfig.LocaleResolver.parseLocale(AppConfig.localeCode))
                    sdf.parse(model.deliveryDate) ?: Date()
                } catch (e: Exception) {
                    Logger2.d("", e)
                    Date()
                }
            // string stays empty if formatting throws, and that empty string is what gets passed
            // on to formatDateWithLocale.
            var string = ""
            try {
                val pattern = "dd MMM yyyy"
                val sdf = SimpleDateFormat(pattern, LocaleConfig.LocaleResolver.parseLocale(AppConfig.localeCode))
                string = sdf.format(date)
            } catch (e: Exception) {
                Logger2.d("", e)
            }
            // The output pattern gives weekday, full month name, day and year, rendered in the
            // en_US locale whatever the app locale is.
            var deliveryDate =
                DateTimeUtil.formatDateWithLocale(
                    "dd MMM yyyy",
                    0,
                    "EEEE, MMMM d, yyyy",
                    string,
                    locale = LocaleFactory.fromTag("en_US"),
                )
            // The time window comes from deliveryTimesJson. Start and end times, each passed
            // through toUpperDate, go on a second line joined by " - ".
            val deliveryTimes: DeliveryTimes = jacksonObjectMapper().readValue(model.deliveryTimesJson, DeliveryTimes::class.java)
            deliveryDate =
                deliveryDate +
                "\n" +
                DateTimeUtil.toUpperDate(deliveryTimes.getStartTime()) + " - " +
                DateTimeUtil.toUpperDate(deliveryTimes.getEndTime())
            // Unlike types 1 to 3, type 4 puts all of its text in the message and leaves
            // instructions empty.
            showInfoCard(
                title = status,
                message = deliveryDate,
                instructions = "",
            )
        }

        // Type 5 shows only the placeholder, since its details are drawn by the upgrade summary in
        // showDeliveryDetails.
        5 -> {
            showPlaceholder()
        }

        // Types 6, 7 and 8 repeat the cards of types 1, 2 and 3, each with a placeholder drawn
        // first.
        6 -> {
            showPlaceholder()
            val details = title + "\n" + model.serviceDescription
            val address = model.address.formatAddress()
            val contact = model.contactInformation

            if (model.addressNotice.isNotEmpty()) {
                AddressCard(model.addressNotice)
            }
            showInfoCard(
                title = status,
                message = details,
                instructions = address,
                contactInformation = contact,
            )
        }

        7 -> {
            showPlaceholder()
            val details = model.locationName
            val address = model.address.formatAddress()

            if (model.addressNotice.isNotEmpty()) {
                AddressCard(model.addressNotice)
            }
            showInfoCard(
                title = status,
                message = details,
                instructions = address,
            )
        }

        8 -> {
            showPlaceholder()
            val details = model.deliveryDate
            if (model.dateNotice.isNotEmpty()) {
                DateCard(model.dateNotice)
            }
            showInfoCard(
                title = status,
                message = "",
                instructions = details,
            )
        }
        else -> {}
    }
}

/**
 * Draws the total row and a bottom spacer. SpaceBetween puts the label at the start and the
 * currency-prefixed total at the end. In dark theme both texts are white, and in light theme they
 * use the footer color.
 */
@Composable
fun showFooter(d: PaymentConfirmationUserState) {
    val title = AutomationStrings.joinWithUnderscore(stringResource(2131826454))
    Row(
        k_2.c(Modifier).fillMaxWidth().padding(top = dimensionResource(2131165318)),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        val titleSpec = TextSpec().apply {
            updateText(stringResource(2131826454))
            modifier = Modifier.lanvoTroWhitelist()
                .automationId(stringResource(2131826271), stringResource(2131826458))
                .semantics { contentDescription = title }
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = TextSizes.fromDp(dimensionResource(2131166007)),
                color = if (DarkThemeChecker.isDarkTheme()) Color.White else AppColors.footerTextLight,
                fontWeight = FontWeight.W400,
            )
        }
        ThemedText(titleSpec)
        val model = d.initialValue.model
        // The total's content description is built from the same symbol-plus-amount text that is
        // displayed, unlike the detail rows, whose descriptions leave out the symbol.
        val total = AutomationStrings.joinWithUnderscore(*arrayOf(model.currencySymbol + model.totalAmount))
        val totalSpec = TextSpec().apply {
            updateText(d.initialValue.model.currencySymbol + d.initialValue.model.totalAmount)
            modifier = Modifier.lanvoTroWhitelist()
                .automationId(stringResource(2131826271), stringResource(2131826456))
                .semantics { contentDescription = total }
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = TextSizes.fromDp(dimensionResource(2131166007)),
                color = if (DarkThemeChecker.isDarkTheme()) Color.White else AppColors.footerTextLight,
                fontWeight = FontWeight.W400,
            )
        }
        ThemedText(totalSpec)
    }

    // The spacer sits after the row inside the scrolling column, leaving trailing space below the
    // total.
    Spacer(
        Modifier.height(dimensionResource(2131165378)),
    )
}

/**
 * Draws a tinted icon whose accessibility description and content description both come from the
 * same string resource.
 */
@Composable
fun showEmptyState() {
    val description = AutomationStrings.joinWithUnderscore(stringResource(2131823519))
    Icon(
        painter = painterResource(2131231418),
        contentDescription = description,
        modifier = Modifier.padding(end = dimensionResource(2131165398))
            .semantics { contentDescription = description }
            .automationId(stringResource(2131826252), stringResource(2131823520)),
        tint = AppColors.iconTint,
    )
}

/**
 * Entry composable for the screen. It renders the content and registers a BackHandler that runs
 * the same exit path as the bottom bar's button. While this is composed, system back therefore
 * logs the "Done" event and opens tracking details instead of simply popping the screen.
 */
@Composable
fun showScreen(
    navController: NavController,
    d: PaymentConfirmationUserState,
) {
    // This scope is separate from the one remembered in showChangeDeliveryContent; the back
    // handler launches its logging here.
    val coroutineScope = rememberCoroutineScope()
    DisposableEffect(Unit) {
        onDispose { }
    }
    showChangeDeliveryContent(navController, d)
    BackHandler {
        trackConfirmationAndNavigate(
            navController = navController,
            d = d,
            coroutineScope = coroutineScope
        )
    }
}

/**
 * Full-width rounded card containing one string, which also serves as the card's content
 * description.
 */
@Composable
fun showActionButton() {
    val text = stringResource(2131827035)
    Card(
        modifier = k_2.c(Modifier).fillMaxWidth().padding(top = dimensionResource(2131165318))
            .semantics { contentDescription = text },
        shape = RoundedCornerShape(dimensionResource(2131165394)),
        colors = CardDefaults.cardColors(containerColor = colorResource(2131100723)),
    ) {
        Text(text = stringResource(2131827035))
    }
}

/**
 * Formats an address through AddressHelper using the current Android context. Because it reads
 * LocalContext.current, it can only be called during composition.
 */
@Composable
fun AddressDetails.formatAddress(): String =
    AddressHelper.formatAddress(
        this,
        false,
        true,
        LocalContext.current,
    )

/**
 * Helper function to track analytics and navigate to tracking details
 */
fun trackConfirmationAndNavigate(
    navController: NavController,
    d: PaymentConfirmationUserState,
    coroutineScope: CoroutineScope,
) {
    // Only change types 5, 7 and 8 send a "Done" event; any other type navigates with nothing
    // logged. Each one goes to LanvoTro with the same params, and to AnalyticsTracker only
    // when Analytics.enabled is set and an instance exists.
    coroutineScope.launch {
        // launch returns at once, so the navigation below runs without waiting for the analytics
        // calls.
        when (d.initialValue.model.welviNixType) {
            5 -> {
                val params = AnalyticsMapper.buildButtonClickParams(
                    d.userDataPreference,
                    screenName = "ChangeDelivery/SurepostUpgrade/Confirm/Done",
                    eventName = "SurePost Change Delivery: Upgrade to Ground - Confirmation Screen - Done",
                    appLogic = "ChangeDelivery"
                )
                // The event name and the params from buildButtonClickParams are converted into a
                // JSONObject for LanvoTro.
                LanvoTro.sendEvent(
                    72,
                    "SurePost Change Delivery: Upgrade to Ground - Confirmation Screen - Done",
                    JSONObject(params)
                )
                if (Analytics.enabled) {
                    val event = AnalyticsEvent(
                        event = "SurePost Change Delivery: Upgrade to Ground - Confirmation Screen - Done",
                        params = params
                    )
                    // getInstance may return null, in which case the tracker call is skipped
                    // without error.
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }

            // Type 7 follows the same steps as type 5 with its own screen and event names.
            7 -> {
                val params = AnalyticsMapper.buildButtonClickParams(
                    d.userDataPreference,
                    screenName = "ChangeDelivery/UpgradePlusDeliverNewAddress/Confirm/Done",
                    eventName = "Upgrade to Ground Options - New Address - Confirmation Screen - Done",
                    appLogic = "ChangeDelivery"
                )
                LanvoTro.sendEvent(
                    72,
                    "Upgrade to Ground Options - New Address - Confirmation Screen - Done",
                    JSONObject(params)
                )
                if (Analytics.enabled) {
                    val event = AnalyticsEvent(
                        "Upgrade to Ground Options - New Address - Confirmation Screen - Done",
                        params
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }

            // Type 8 follows the same steps with the new-date screen and event names.
            8 -> {
                val params = AnalyticsMapper.buildButtonClickParams(
                    d.userDataPreference,
                    screenName = "ChangeDelivery/UpgradePlusChangeDeliveryDate/Confirm/Done",
                    eventName = "Upgrade to Ground Options - New Date - Confirmation Screen - Done",
                    appLogic = "ChangeDelivery"
                )
                LanvoTro.sendEvent(
                    72,
                    "Upgrade to Ground Options - New Date - Confirmation Screen - Done",
                    JSONObject(params)
                )
                if (Analytics.enabled) {
                    val event = AnalyticsEvent(
                        "Upgrade to Ground Options - New Date - Confirmation Screen - Done",
                        params
                    )
                    AnalyticsTracker.getInstance()?.track(event)
                }
            }
        }
    }
    // The flag is set on the confirmation screen's own back stack entry. It must come before
    // navigate, because afterwards currentBackStackEntry refers to the tracking details entry.
    navController.currentBackStackEntry?.savedStateHandle?.set("hasNavFromChangeDeliveryKnown", true)
    // Opens tracking details for the model's tracking number, with a true flag and the "toMeTab"
    // value among its arguments.
    navController.navigate(
        TrackDestination.TrackingDetailsScreen(
            d.initialValue.model.trackingNumber,
            null,
            null,
            null,
            true,
            null,
            "toMeTab",
        ),
    )
}
