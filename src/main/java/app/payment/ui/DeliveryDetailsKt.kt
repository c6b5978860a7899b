/*
 * Renders the delivery details section of a checkout screen in Jetpack Compose, driven by the
 * integer `details.state` of a `WelviNixCheckoutUserState`. `ShowDeliveryStatus` is the entry
 * point. For states 1 to 8 it picks optional message banners and one of four bordered cards. Those
 * cards share `ShowDeliveryStatusText` as a heading over a row of delivery data. Each row decodes
 * `details.requestJson` into `WelviNixRequestData` on its own and ends with `ShowFooterButton`,
 * which hands the user state and a composition-scoped coroutine scope to
 * `navController2.navigate`. `ShowDeliveryWindow` also writes the extracted date text back into
 * `details.deliveryDate`, so the shared details object changes while it is being drawn.
 */
package app.payment.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import delivery.change.WelviNixRequestData
import app.checkout3.WelviNixCheckoutUserState
import app.json.JsonDecoder
import app.locale.LocaleUtils
import androidx.navigation.NavHostController
import app.support.AddressHelper
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.DateTimeUtil
import app.support.LocaleConfig
import app.support.NameFormatter
import app.support.dpToSp
import app.text.capitalizeFirstLetter
import theme.isDarkTheme
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryTimes
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * Card for states 1 and 6 that puts the state heading above `ShowStatusRow`. Its border, container
 * colour and top padding are the same as the other three cards, so a style change here should be
 * repeated in all four.
 */
@Composable
fun ShowInfoCard(welviNixCheckoutUserState: WelviNixCheckoutUserState, navController2: NavHostController) {
    // The border colour switches between `cardBorder` and `cardBorderDark` depending on
    // `isDarkTheme()`. The container takes the theme's surface colour.
    Card(
        modifier = k_2.b(Modifier).padding(top = dimensionResource(2131165318)).fillMaxWidth().clickable { },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(dimensionResource(2131166000), if (!isDarkTheme()) AppColors.cardBorder else AppColors.cardBorderDark)
    ) {
        Column() {
            ShowDeliveryStatusText(welviNixCheckoutUserState)
            ShowStatusRow(welviNixCheckoutUserState, navController2)
        }
    }
}

/**
 * Card for states 3 and 8. It pairs the state heading with `TrackingDetailsRow`, which shows only
 * the decoded request description and the footer link.
 */
@Composable
fun ShowSignatureCard(welviNixCheckoutUserState: WelviNixCheckoutUserState, navController2: NavHostController) {
    Card(
        modifier = k_2.b(Modifier).padding(top = dimensionResource(2131165318)).fillMaxWidth().clickable { },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(dimensionResource(2131166000), if (!isDarkTheme()) AppColors.cardBorder else AppColors.cardBorderDark)
    ) {
        Column() {
            ShowDeliveryStatusText(welviNixCheckoutUserState)
            TrackingDetailsRow(welviNixCheckoutUserState, navController2 = navController2)
        }
    }
}

/**
 * Card used only for state 4. Under the heading it shows `ShowDeliveryWindow`, which parses the
 * delivery date and time range out of the decoded request.
 */
@Composable
fun ShowDeliveryDateCard(welviNixCheckoutUserState: WelviNixCheckoutUserState, navController2: NavHostController) {
    Card(
        modifier = k_2.c(Modifier).padding(top = dimensionResource(2131165318)).fillMaxWidth().clickable { },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(dimensionResource(2131166000), if (!isDarkTheme()) AppColors.cardBorder else AppColors.cardBorderDark)
    ) {
        Column() {
            ShowDeliveryStatusText(welviNixCheckoutUserState)
            ShowDeliveryWindow(welviNixCheckoutUserState, navController2 = navController2)
        }
    }
}

/**
 * Card for states 2 and 7. It pairs the heading with `ShowDeliveryNote`, which shows the formatted
 * name and address taken from the decoded request.
 */
@Composable
fun ShowDeliveryCard(welviNixCheckoutUserState: WelviNixCheckoutUserState, navController2: NavHostController) {
    Card(
        modifier = k_2.c(Modifier).padding(top = dimensionResource(2131165318)).fillMaxWidth().clickable { },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(dimensionResource(2131166000), if (!isDarkTheme()) AppColors.cardBorder else AppColors.cardBorderDark)
    ) {
        Column() {
            ShowDeliveryStatusText(welviNixCheckoutUserState)
            ShowDeliveryNote(welviNixCheckoutUserState, navController2 = navController2)
        }
    }
}

/**
 * Header strip that `ShowDeliveryStatus` draws above the card for states 6, 7 and 8, and on its
 * own for state 5. It has no top padding, unlike the four cards below it.
 */
@Composable
fun ShowDeliveryCardSection(navController2: NavHostController, welviNixCheckoutUserState: WelviNixCheckoutUserState) {
    Card(
        modifier = Modifier.fillMaxWidth().clickable { },
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(dimensionResource(2131166000), if (!isDarkTheme()) AppColors.cardBorder else AppColors.cardBorderDark)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(2131165318)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShowHeaderLabel()
            // The footer link appears here only for state 5, the one case with no card underneath.
            // In states 6 to 8 the card below carries its own footer link, so adding the link here
            // would show two.
            if (welviNixCheckoutUserState.details.state == 5) {
                ShowFooterButton(navController2, welviNixCheckoutUserState)
            }
        }
    }
}

/**
 * Heading text shared by all four cards. The visible string and the test-tag text come from two
 * separate `when` blocks over the same state, so both must be kept in step when a state is added.
 * The content description is one fixed resource whatever the state.
 */
@Composable
fun ShowDeliveryStatusText(welviNixCheckoutUserState: WelviNixCheckoutUserState) {
    val mDeliveryStatusText: String = AutomationStrings.appendSuffix(stringResource(2131823766))
    val mModifier: Modifier = k_2.c(Modifier)
        .padding(
            dimensionResource(2131165318),
            dimensionResource(2131165318),
            dimensionResource(2131165318),
            dimensionResource(2131166002)
        )
        .semantics { contentDescription = mDeliveryStatusText }
    // States share resources in groups: 1, 5 and 6 use one tag text, 2 and 7 another, 3 and 8 a
    // third, and 4 has its own. Any state outside 1 to 8 produces an empty tag text before the
    // suffix is added.
    val mTagText: String = when (welviNixCheckoutUserState.details.state) {
        1 -> stringResource(2131824851)
        2 -> stringResource(2131824272)
        3 -> stringResource(2131824274)
        4 -> stringResource(2131821438)
        5 -> stringResource(2131824851)
        6 -> stringResource(2131824851)
        7 -> stringResource(2131824272)
        8 -> stringResource(2131824274)
        else -> ""
    }
    // The tag is built by passing the state-dependent text and a fixed resource through
    // `AutomationStrings.appendSuffix`.
    val mTaggedModifier: Modifier = mModifier.testTag(AutomationStrings.appendSuffix(mTagText, stringResource(2131826254)))
    val mStyle = MaterialTheme.typography.titleMedium.copy(
        fontSize = dpToSp(dimensionResource(2131165980)),
        fontWeight = FontWeight.W500,
        textAlign = TextAlign.Start,
        lineHeight = dpToSp(dimensionResource(2131165449))
    )
    // Follows the same grouping as the tag mapping. For example, state 7 resolves to resource
    // 2131824269, the same as state 2. For an unknown state the `Text` below is still composed,
    // with an empty string.
    val mResolvedString: String = when (welviNixCheckoutUserState.details.state) {
        1 -> stringResource(2131824850)
        2 -> stringResource(2131824269)
        3 -> stringResource(2131824273)
        4 -> stringResource(2131821437)
        5 -> stringResource(2131824850)
        6 -> stringResource(2131824850)
        7 -> stringResource(2131824269)
        8 -> stringResource(2131824273)
        else -> ""
    }
    Text(
        text = mResolvedString,
        modifier = mTaggedModifier,
        color = if (isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
        style = mStyle
    )
}

/**
 * Row with the recipient name and formatted address, both read from the decoded request. The
 * accessibility descriptions come from different sources: `details.name`, and the part of
 * `details.address` before its first comma. For "main street, springfield" that part is trimmed
 * and capitalised to "Main street" before the suffix is added.
 */
@Composable
fun ShowDeliveryNote(welviNixCheckoutUserState: WelviNixCheckoutUserState, navController2: NavHostController) {
    val context = LocalContext.current
    Row(
        modifier = k_2.b(Modifier).fillMaxWidth().padding(
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165318)
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The request JSON is decoded inside the `Row` content on every composition of this row.
        // Nothing is shared with the other rows, which each decode the same string themselves.
        val welviNixRequestData: WelviNixRequestData = JsonDecoder.fromJson(welviNixCheckoutUserState.details.requestJson)
        // The address line passes the `false` and `true` flags unchanged from `ShowStatusRow`, so
        // both rows format the address the same way.
        val mFirstLine: String = AddressHelper.formatAddress(welviNixRequestData, false, true, context)
        val mSecondLine: String = AutomationStrings.appendSuffix(welviNixCheckoutUserState.details.name)
        val mThirdLine: String = AutomationStrings.appendSuffix(welviNixCheckoutUserState.details.address.substringBefore(",").trim().capitalizeFirstLetter())
        // Weight 1 with fill enabled gives the text column all width left over after the footer
        // button. `SpaceBetween` then pins the button to the end of the row.
        Column(modifier = Modifier.weight(1.0f, true)) {
            Text(
                text = NameFormatter.toDisplayName(welviNixRequestData.name),
                modifier = Modifier
                    .semantics { contentDescription = mSecondLine }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131822378), stringResource(2131826271))),
                color = if (isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
                style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
            )
            Text(
                text = mFirstLine,
                modifier = Modifier
                    .semantics { contentDescription = mThirdLine }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131822376), stringResource(2131826271))),
                color = if (isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryText,
                style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
            )
        }
        ShowFooterButton(navController2, welviNixCheckoutUserState)
    }
}

/**
 * Underlined text link used by every row and by the state 5 header. Its visible text, content
 * description and test tag each come from a different resource. Clicking passes the whole user
 * state and the remembered scope to `navController2.navigate`, which takes those two arguments.
 */
@Composable
fun ShowFooterButton(navController2: NavHostController, welviNixCheckoutUserState: WelviNixCheckoutUserState) {
    val mViewDetails: String = stringResource(2131826622)
    // `rememberCoroutineScope` keeps one scope across recompositions and cancels it when this text
    // leaves the composition. Any work `navigate` launches in it is tied to the link's lifetime.
    val mCouroutineScope: CoroutineScope = rememberCoroutineScope()
    val mViewDetails2: String = stringResource(2131822689)
    // Dark theme uses the primary dark text colour. Light theme uses the dedicated link colour
    // instead of primary text.
    val mViewDetailsColor = if (isDarkTheme()) AppColors.primaryTextDark else AppColors.linkText
    val mStyle = MaterialTheme.typography.titleSmall.copy(
        fontSize = dpToSp(dimensionResource(2131165276)),
        lineHeight = dpToSp(dimensionResource(2131165453))
    )
    Text(
        text = mViewDetails2,
        modifier = k_2.c(Modifier)
            .clickable(role = Role.Button) {
                // Navigation runs only inside the click handler, never during composition.
                // `Role.Button` makes accessibility services announce the text as a button.
                navController2.navigate(welviNixCheckoutUserState, mCouroutineScope)
            }
            .semantics { contentDescription = mViewDetails }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131822680), stringResource(2131826242))),
        color = mViewDetailsColor,
        textDecoration = TextDecoration.Underline,
        style = mStyle
    )
}

/**
 * Header label whose font size, W500 weight, start alignment and line height match the heading in
 * `ShowDeliveryStatusText`. Resource 2131826625 supplies the visible text, the suffixed content
 * description and the base of the test tag.
 */
@Composable
fun ShowHeaderLabel() {
    val mAcknowledged: String = AutomationStrings.appendSuffix(stringResource(2131826625))
    Text(
        text = stringResource(2131826625),
        modifier = Modifier
            .semantics { contentDescription = mAcknowledged }
            .testTag(AutomationStrings.appendSuffix(stringResource(2131826625), stringResource(2131826254))),
        color = if (isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165980)),
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Start,
            lineHeight = dpToSp(dimensionResource(2131165449))
        )
    )
}

/**
 * Shows the delivery day and time window from the decoded request. The day comes from
 * `deliveryDateText`, which is cut at " between", stored into `details.deliveryDate`, parsed with
 * a locale-dependent pattern, and reformatted in US English. The time range comes from a second
 * JSON payload, `deliveryTimesJson`, which Jackson maps into `DeliveryTimes`.
 */
@Composable
fun ShowDeliveryWindow(welviNixCheckoutUserState: WelviNixCheckoutUserState, navController2: NavHostController) {
    val mDeliveryOnLabel: String = AutomationStrings.appendSuffix(stringResource(2131826520))
    val mOnLabel: String = AutomationStrings.appendSuffix(stringResource(2131824509))
    val mDeliveryTime: WelviNixRequestData = JsonDecoder.fromJson(welviNixCheckoutUserState.details.requestJson)
    // If `readValue` returns null, a default-constructed `DeliveryTimes` is used so `startTime`
    // and `endTime` below can still be read. A Jackson parsing exception is not caught here.
    val mDeliveryDate: DeliveryTimes = jacksonObjectMapper().readValue(mDeliveryTime.deliveryTimesJson, DeliveryTimes::class.java) ?: DeliveryTimes()
    // Only the part before " between" holds the date; the rest is the time range
    welviNixCheckoutUserState.details.deliveryDate = mDeliveryTime.deliveryDateText.substringBefore(" between").trim()
    // Date text that contains a comma is read month-name first with "MMM dd, yyyy". Any other text
    // is read day first as "dd MMM yyyy", with the month name in the middle.
    val mDateFormat: String = if (welviNixCheckoutUserState.details.deliveryDate.contains(",")) "MMM dd, yyyy" else "dd MMM yyyy"
    // The parsing locale comes from `AppConfig.localeCode` through `LocaleConfig`, not from the
    // device. Month abbreviations in the text must therefore match that configured locale.
    val mLocale: Locale = LocaleConfig.toLocale(AppConfig.localeCode)
    // Parsing uses the app's configured locale, so month names must match that locale. Text that
    // cannot be parsed, or a null result, falls back to the current date.
    val mDeliveryDate2: Date = try {
        // `parse(String)` reads from the start of the text and may stop before its end. Trailing
        // characters after a matching date are ignored rather than rejected.
        SimpleDateFormat(mDateFormat, mLocale).parse(welviNixCheckoutUserState.details.deliveryDate)
    } catch (e: ParseException) {
        null
    } ?: Date()
    Row(
        modifier = k_2.b(Modifier).fillMaxWidth().padding(
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165318)
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Takes the remaining width so the footer link sits at the row's end, as in the other
        // rows.
        Column(modifier = Modifier.weight(1.0f, true)) {
            // The parsed `Date` is written back out as "MMM dd, yyyy" in `en_US`.
            // `DateTimeUtil.formatDayTime` is given that same pattern and locale to read it, and
            // outputs "EEEE, MMMM d, yyyy", meaning the full weekday, the full month name and an
            // unpadded day. If the formatting and reading patterns differ, the round trip breaks.
            val mFormattedDate: String = SimpleDateFormat("MMM dd, yyyy", LocaleUtils.fromTag("en_US")).format(mDeliveryDate2)
            Text(
                text = DateTimeUtil.formatDayTime("MMM dd, yyyy", "EEEE, MMMM d, yyyy", mFormattedDate, locale = LocaleUtils.fromTag("en_US")),
                modifier = Modifier
                    .lanvoTroMask()
                    .semantics { contentDescription = mDeliveryOnLabel }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131822376), stringResource(2131826271))),
                style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
            )
            // The window is two `DateTimeUtil.formatHours` results joined by " - ". With a default
            // `DeliveryTimes`, both ends are whatever its default start and end values format to.
            Text(
                text = "${DateTimeUtil.formatHours(mDeliveryDate.startTime)} - ${DateTimeUtil.formatHours(mDeliveryDate.endTime)}",
                modifier = Modifier
                    .lanvoTroMask()
                    .semantics { contentDescription = mOnLabel },
                style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
            )
        }
        // Same trailing footer link as the other rows, pushed to the end by `SpaceBetween`.
        ShowFooterButton(navController2, welviNixCheckoutUserState)
    }
}

/**
 * Row for the `ShowInfoCard` states. It stacks the delivery option label, the recipient name, the
 * formatted address and an access-code line, then the footer link. The option label is chosen from
 * the decoded request's `deliveryOptionCode`.
 */
@Composable
fun ShowStatusRow(welviNixCheckoutUserState: WelviNixCheckoutUserState, navController2: NavHostController) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165318)
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val dialogExtra: WelviNixRequestData = JsonDecoder.fromJson(welviNixCheckoutUserState.details.requestJson)
        val address: String = AddressHelper.formatAddress(dialogExtra, false, true, LocalContext.current)
        val mRecipientTypeValue: String = AutomationStrings.appendSuffix(welviNixCheckoutUserState.details.name)
        val mPlaceHoldingRemarks: String = AutomationStrings.appendSuffix(welviNixCheckoutUserState.details.address.substringBefore(",").trim().capitalizeFirstLetter())
        // `formatPlaceholder` turns the raw access code into display text. The same result is
        // built again below for the visible line, so the description and the text match.
        val mPlaceHoldingRemarks2: String = AutomationStrings.appendSuffix(welviNixCheckoutUserState.details.accessCode.formatPlaceholder())
        // Codes are compared as exact strings. For example, "018" maps to 2131820682, while "18",
        // an empty string, or any code not listed falls to 2131820977.
        val resId: Int = when (dialogExtra.deliveryOptionCode) {
            "001" -> 2131826653
            "002" -> 2131826718
            "003" -> 2131826654
            "004" -> 2131821120
            "018" -> 2131820682
            else -> 2131820977
        }
        val mDeliveryOption: String = stringResource(resId)
        // The content description is the chosen option string with the automation suffix added.
        // The test tag below uses a fixed resource rather than the option.
        val mDeliveryStatusText2: String = AutomationStrings.appendSuffix(mDeliveryOption)
        Column(modifier = Modifier.weight(1.0f, true)) {
            Text(
                text = mDeliveryOption,
                modifier = Modifier
                    .semantics { contentDescription = mDeliveryStatusText2 }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131820685), stringResource(2131826271))),
                color = if (isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
                style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
            )
            Text(
                text = welviNixCheckoutUserState.details.name,
                modifier = Modifier
                    .semantics { contentDescription = mRecipientTypeValue }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131820684), stringResource(2131826271))),
                color = if (isDarkTheme()) AppColors.primaryTextDark else AppColors.primaryText,
                style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
            )
            Text(
                text = address,
                modifier = Modifier
                    .semantics { contentDescription = mPlaceHoldingRemarks }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131822376), stringResource(2131826271))),
                style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
            )
            // An empty code and the exact value "0000" each get their own resource. Any other code
            // is shown after a label, and the description above is built from the same result.
            Text(
                text = welviNixCheckoutUserState.details.accessCode.formatPlaceholder(),
                modifier = Modifier
                    .semantics { contentDescription = mPlaceHoldingRemarks2 }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131824509), stringResource(2131826271))),
                color = if (isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryText,
                style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
            )
        }
        ShowFooterButton(navController2, welviNixCheckoutUserState)
    }
}

/**
 * Entry point that decides what the delivery section shows from `details.state`. States -1 and any
 * value outside 1 to 8 draw nothing. The request is decoded here only to read the two banner
 * messages. The cards below decode it again for their own fields.
 */
@Composable
fun ShowDeliveryStatus(welviNixCheckoutUserState: WelviNixCheckoutUserState, navController2: NavHostController) {
    val details = welviNixCheckoutUserState.details
    val welviNixRequestData: WelviNixRequestData = JsonDecoder.fromJson(details.requestJson)
    val rescheduleMsg: String = welviNixRequestData.rescheduleMessage
    val stateMsg: String = welviNixRequestData.statusMessage
    // Banners depend on the state group. States 1, 2, 6 and 7 use `statusMessage`, states 3 and 8
    // use `rescheduleMessage`, and states 4 and 5 show no banner. A banner is drawn only when its
    // message is non-empty.
    when (details.state) {
        -1 -> {
        }
        1 -> {
            if (stateMsg.length > 0) {
                StatusMessageBanner(stateMsg)
            }
            ShowInfoCard(welviNixCheckoutUserState, navController2)
        }
        2 -> {
            if (stateMsg.length > 0) {
                StatusMessageBanner(stateMsg)
            }
            ShowDeliveryCard(welviNixCheckoutUserState, navController2)
        }
        3 -> {
            if (rescheduleMsg.length > 0) {
                RescheduleMessageBanner(rescheduleMsg)
            }
            ShowSignatureCard(welviNixCheckoutUserState, navController2)
        }
        4 -> ShowDeliveryDateCard(welviNixCheckoutUserState, navController2)
        5 -> ShowDeliveryCardSection(navController2, welviNixCheckoutUserState)
        // States 6, 7 and 8 repeat states 1, 2 and 3 but with the header strip emitted first.
        // Children come out in header, banner, card order, and a vertical parent stacks them that
        // way.
        6 -> {
            ShowDeliveryCardSection(navController2, welviNixCheckoutUserState)
            if (stateMsg.length > 0) {
                StatusMessageBanner(stateMsg)
            }
            ShowInfoCard(welviNixCheckoutUserState, navController2)
        }
        7 -> {
            ShowDeliveryCardSection(navController2, welviNixCheckoutUserState)
            if (stateMsg.length > 0) {
                StatusMessageBanner(stateMsg)
            }
            ShowDeliveryCard(welviNixCheckoutUserState, navController2)
        }
        8 -> {
            ShowDeliveryCardSection(navController2, welviNixCheckoutUserState)
            if (rescheduleMsg.length > 0) {
                RescheduleMessageBanner(rescheduleMsg)
            }
            ShowSignatureCard(welviNixCheckoutUserState, navController2)
        }
        else -> {
        }
    }
}

/**
 * Row for the `ShowSignatureCard` states, showing only the request's `description` field in
 * secondary colour, followed by the footer link.
 */
@Composable
fun TrackingDetailsRow(welviNixCheckoutUserState: WelviNixCheckoutUserState, navController2: NavHostController) {
    val welviNixRequestData: WelviNixRequestData = JsonDecoder.fromJson(welviNixCheckoutUserState.details.requestJson)
    Row(
        modifier = Modifier.fillMaxWidth().padding(
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165318)
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1.0f, true)) {
            Text(
                text = welviNixRequestData.description,
                modifier = Modifier
                    .semantics {
                        // The semantics block decodes `requestJson` a second time instead of
                        // reusing `welviNixRequestData`. It reads the same `description` field
                        // from that fresh decode.
                        contentDescription = JsonDecoder.fromJson(welviNixCheckoutUserState.details.requestJson).description
                    }
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131822381), stringResource(2131826271))),
                color = if (isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryText,
                style = MaterialTheme.typography.titleMedium.copy(textAlign = TextAlign.Start)
            )
        }
        ShowFooterButton(navController2, welviNixCheckoutUserState)
    }
}

/**
 * Composable extension because it reads string resources, so it can only be called during
 * composition. There are three outcomes: an empty string gives resource 2131821850, exactly "0000"
 * gives 2131824504, and anything else gives resource 2131824515 plus a space plus the code itself.
 * For "1234" that last case is that label followed by " 1234".
 */
@Composable
fun String.formatPlaceholder(): String {
    if (this.length == 0) {
        return stringResource(2131821850)
    }
    // Only the exact four-character "0000" takes the separate resource. Strings such as "000" or
    // "00000" fall into the labelled branch.
    if (!this.equals("0000")) {
        return stringResource(2131824515) + " " + this
    }
    return stringResource(2131824504)
}
