/*
 * Builds the delivery-address section of a tracking screen in Compose and reports premium-upgrade
 * clicks to analytics; the JvmName annotation makes Java callers see these top-level functions on
 * a class named PackageInfoScreens. showTrackingScreen stacks a heading, an address-line label, an
 * underlined address link and a clickable address card. The link and the card each parse the same
 * deliveryAddress JSON into a ContactAddress, resolve a locale from its country code and map it to
 * a delivery address, then pass the results to a remembered click handler.
 * trackPremiumUpgradeClick sends one upgrade-click event to LanvoTro and, when tracking is
 * enabled, to AnalyticsTracker.
 */
@file:JvmName("PackageInfoScreens")

package app.ui.delivery

import analytics2.AnalyticsEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.addressmapping.ContactToDeliveryAddressMapper
import tracking.AnalyticsTracker
import app.sylerix.SemanticsStringSimpleAction
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AutomationStrings
import app.support.TextUnits as DimensionHelper
import app.support.LocaleConfig.LocaleResolver
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.ContactAddress
import org.json.JSONObject
import premium.enrollment.PremiumInfoEvent

@Composable
fun showAddressCard(
    navController: androidx.navigation.NavController,
    fullName: String,
    deliveryAddress: String,
    trackingNumber: String,
    nickname: String,
    index: Int,
    preference: UserDataPreference
) {
    // The visible text is reused in two ways: it is shown as-is, and it is passed through
    // joinWithUnderscore to become the semantics label. The test tag, by contrast, is built from
    // two separate automation-name resources.
    val addressCardText = stringResource(R.string.your_current_address)
    val addressCardLabel = AutomationStrings.joinWithUnderscore(addressCardText)
    val addressCardTestTag = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.your_current_address_automation_name),
        stringResource(R.string.texts_automation_name)
    )
    // Jackson throws if deliveryAddress is not valid JSON for ContactAddress, so a malformed
    // string fails the whole composable. The string is parsed again on every recomposition.
    val readTree = jacksonObjectMapper().readValue(deliveryAddress, ContactAddress::class.java)
    val resolveLocaleForCountry = LocaleResolver.resolveLocaleForCountry(readTree.countryCode)
    // The mapped address is serialized back to a String before it reaches the handler. Because
    // remember compares keys with equals, re-parsing the same JSON on recomposition gives an equal
    // string and keeps the existing handler.
    val writeValueAsString = jacksonObjectMapper().writeValueAsString(ContactToDeliveryAddressMapper.toDeliveryAddress(readTree))
    val coroutineScope = rememberCoroutineScope()
    // Only layout modifiers are applied here: top padding and full width. The test tag, semantics
    // and click handling are attached to the Text inside the row.
    val untrackedModifier = Modifier
        .padding(top = dimensionResource(R.dimen.dp9_height))
        .fillMaxWidth()
    Row(
        modifier = untrackedModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text colour switches between the dark-theme and light-theme text colours. The line
        // height is a dimension resource converted to sp through dpToSp.
        val textStyle = MaterialTheme.typography.bodyLarge.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight,
            fontWeight = FontWeight.Bold,
            lineHeight = DimensionHelper.dpToSp(dimensionResource(R.dimen.text_size_15))
        )
        val baseModifier = Modifier.testTag(addressCardTestTag)
        // Keyed on the label, so the semantics action object is rebuilt only when the label string
        // changes.
        val semanticsAction = remember(addressCardLabel) { SemanticsStringSimpleAction(addressCardLabel, 1) }
        val modifier = baseModifier.semantics(mergeDescendants = false, properties = semanticsAction)
        // Every value the handler captures is listed as a key. A change in any of them, for
        // example a different index, builds a new PremiumUpgradeNavigation; otherwise the same
        // instance is reused across recompositions.
        val handler = remember(coroutineScope, index, preference, navController, fullName, writeValueAsString, resolveLocaleForCountry, trackingNumber, nickname) {
            PremiumUpgradeNavigation(coroutineScope, navController, fullName, writeValueAsString, resolveLocaleForCountry, trackingNumber, nickname, index, preference)
        }
        // Only the Text is clickable, and the click area is limited to the text's own bounds. The
        // rest of the row does not respond to taps.
        Text(
            text = addressCardText,
            modifier = modifier.clickable(onClick = handler),
            textDecoration = TextDecoration.Underline,
            overflow = TextOverflow.Visible,
            style = textStyle
        )
    }
}

/**
 * Emits the header Text and then the showInfoRow icons with no container of its own. The caller's
 * layout therefore decides how the two are arranged.
 */
@Composable
fun showSetupHeader() {
    val headerText = stringResource(R.string.add_delivery_address)
    val headerLabel = AutomationStrings.joinWithUnderscore(headerText)
    val headerTestTag = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.setup_header_automation_name),
        stringResource(R.string.header_automation_name)
    )
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (DarkThemeChecker.isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight
    )
    val modifier = Modifier.testTag(headerTestTag)
    // Remembered per label, the same pattern the action row and the secondary row use.
    val semanticsAction = remember(headerLabel) { TextSemanticsLambda(headerLabel, 0) }
    Text(
        text = headerText,
        modifier = modifier.semantics(mergeDescendants = false, properties = semanticsAction),
        style = textStyle
    )
    showInfoRow()
}

@Composable
fun showInfoRow() {
    // Arrangement.End packs both icons against the end edge of the full-width row. The start
    // padding only narrows the space available to them.
    Row(
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.dp8_height))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val locationDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.location_icon_description))
        Icon(
            painter = painterResource(R.drawable.ic_location_on),
            contentDescription = locationDescription,
            modifier = Modifier.testTag(
                AutomationStrings.joinWithUnderscore(
                    stringResource(R.string.location_icon_automation_name),
                    stringResource(R.string.icon_automation_name)
                )
            ),
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight
        )
        // Uses the same theme test as the first icon's tint, so both icons always share a colour.
        val linkTint = if (DarkThemeChecker.isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight
        val linkDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.open_in_new_icon_description))
        Icon(
            painter = painterResource(R.drawable.ic_open_in_new),
            contentDescription = linkDescription,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.dp11_height))
                .testTag(
                    AutomationStrings.joinWithUnderscore(
                        stringResource(R.string.open_in_new_icon_automation_name),
                        stringResource(R.string.icon_automation_name)
                    )
                ),
            tint = linkTint
        )
    }
}

@Composable
fun showActionRow() {
    val actionRowText = stringResource(R.string.address_line_1)
    val actionRowLabel = AutomationStrings.joinWithUnderscore(actionRowText)
    val actionRowTestTag = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.setup_header_automation_name),
        stringResource(R.string.address_line_automation_name)
    )
    // Only top padding is set, so this row wraps its content rather than filling the width.
    Row(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.dp11_height))
    ) {
        val textStyle = MaterialTheme.typography.bodyLarge.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight,
            lineHeight = DimensionHelper.dpToSp(dimensionResource(R.dimen.dp12_height))
        )
        val modifier = Modifier.testTag(actionRowTestTag)
        // Keyed on actionRowLabel, so the semantics action persists across recompositions while
        // the label is unchanged.
        val semanticsAction = remember(actionRowLabel) { TextSemanticsLambda(actionRowLabel, 0) }
        Text(
            text = actionRowText,
            modifier = modifier.semantics(mergeDescendants = false, properties = semanticsAction),
            style = textStyle
        )
    }
}

@Composable
fun showSecondaryRow() {
    Row(
        horizontalArrangement = Arrangement.Start
    ) {
        // The test tag pairs the setup-header automation name with the delivery-at name, so it
        // stays distinct from the action row's tag, which uses the same prefix.
        val rowText = stringResource(R.string.delivery_at)
        val rowLabel = AutomationStrings.joinWithUnderscore(rowText)
        val rowTestTag = AutomationStrings.joinWithUnderscore(
            stringResource(R.string.setup_header_automation_name),
            stringResource(R.string.delivery_at_automation_name)
        )
        val textStyle = MaterialTheme.typography.titleLarge.copy(
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.textOnDark else AppColors.textOnLight
        )
        val modifier = Modifier.testTag(rowTestTag)
        val semanticsAction = remember(rowLabel) { TextSemanticsLambda(rowLabel, 0) }
        Text(
            text = rowText,
            modifier = modifier.semantics(mergeDescendants = false, properties = semanticsAction),
            style = textStyle
        )
    }
}

@Composable
fun showAddressPanel(
    deliveryAddress: String?,
    index: Int,
    preference: UserDataPreference,
    premiumUpgradeEvent: PremiumInfoEvent
) {
    // A JSON literal null makes Jackson return null, and the !! then throws a
    // NullPointerException. Any other malformed input makes readValue itself throw.
    val readTree = jacksonObjectMapper().readValue(deliveryAddress, ContactAddress::class.java)!!
    val mappedDeliveryAddress = ContactToDeliveryAddressMapper.toDeliveryAddress(readTree)
    val resolveLocaleForCountry = LocaleResolver.resolveLocaleForCountry(readTree.countryCode)
    val coroutineScope = rememberCoroutineScope()
    // Only the border colour depends on the theme. The border width comes from the same dimension
    // resource in both branches.
    val borderStroke = if (DarkThemeChecker.isDarkTheme()) {
        BorderStroke(dimensionResource(R.dimen.card_border_width), AppColors.cardBorderDark)
    } else {
        BorderStroke(dimensionResource(R.dimen.card_border_width), AppColors.cardBorderLight)
    }
    // Here the mapped address object itself is a key, not a serialized string. Whether a re-parse
    // reuses the handler therefore depends on that object's equals.
    val clickHandler = remember(coroutineScope, index, preference, premiumUpgradeEvent, resolveLocaleForCountry, mappedDeliveryAddress) {
        ScopedCallbackAction(coroutineScope, premiumUpgradeEvent, resolveLocaleForCountry, mappedDeliveryAddress, index, preference)
    }
    // The card body comes from CardComposableHolder.cardContent, not from this function's
    // parameters. The parsed address reaches the card only through the click handler.
    Card(
        modifier = coil3.compose.k_2.c(Modifier.clickable(onClick = clickHandler))
            .fillMaxWidth(),
        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(),
        border = borderStroke,
        content = CardComposableHolder.cardContent
    )
}

@Composable
fun showTrackingScreen(
    navController: androidx.navigation.NavController,
    fullName: String,
    deliveryAddress: String,
    trackingNumber: String,
    nickname: String,
    userDataPreference: UserDataPreference,
    index: Int,
    premiumUpgradeEvent: PremiumInfoEvent = PremiumInfoEvent()
) {
    // Children are laid out top to bottom in call order. deliveryAddress is parsed separately by
    // both showAddressCard and showAddressPanel.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.section_top_padding),
                bottom = dimensionResource(R.dimen.dp8_height)
            )
    ) {
        showSecondaryRow()
        showActionRow()
        showAddressCard(navController, fullName, deliveryAddress, trackingNumber, nickname, index, userDataPreference)
        // The inner Column exists only to add top padding above the card.
        Column(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.dp8_height))
        ) {
            showAddressPanel(deliveryAddress, index, userDataPreference, premiumUpgradeEvent)
        }
    }
}

/**
 * Sends the upgrade-CTA click to both LanvoTro and the app tracker; screenType 4 selects the
 * UpgradeScreen naming, any other value uses the DcoScreen naming.
 */
fun trackPremiumUpgradeClick(screenType: Int, preference: UserDataPreference) {
    // Any screenType other than 4, for example 3, skips this block and falls through to the
    // DcoScreen naming below.
    if (screenType == 4) {
        // The params map is built once and shared by both destinations. The same event-name string
        // is used for the LanvoTro event and the tracker event.
        val params = AnalyticsMapper.buildButtonClickParams(
            preference,
            "MCPremium/UpgradeScreen/UpgradeToPremiumClick",
            "MC Premium - Upgrade DCO Options - Premium Upgrade Available - Upgrade CTA - Select",
            "MCPremium"
        )
        // LanvoTro always receives the event, whatever Analytics.isTrackingEnabled says; only
        // the AnalyticsTracker call below is gated by that flag.
        LanvoTro.sendEvent(72,
            "MC Premium - Upgrade DCO Options - Premium Upgrade Available - Upgrade CTA - Select",
            JSONObject(params))
        if (Analytics.isTrackingEnabled) {
            // getTracker() may return null, in which case the tracker event is skipped silently
            // while the LanvoTro event has already gone out.
            AnalyticsTracker.getTracker()?.track(AnalyticsEvent(
                "MC Premium - Upgrade DCO Options - Premium Upgrade Available - Upgrade CTA - Select",
                params))
            // The returns inside this branch end the function. Without them, a screenType of 4
            // would also build and send the DcoScreen events below.
            return
        }
        return
    }
    val params = AnalyticsMapper.buildButtonClickParams(
        preference,
        "MCPremium/DcoScreen/UpgradeToPremiumClick",
        "MC Premium - DCO Options - Premium Upgrade Available - Upgrade CTA - Select",
        "MCPremium"
    )
    // Both branches pass the same numeric id to LanvoTro and differ only in the event name and the
    // params.
    LanvoTro.sendEvent(72,
        "MC Premium - DCO Options - Premium Upgrade Available - Upgrade CTA - Select",
        JSONObject(params))
    // As in the first branch, only the AnalyticsTracker call depends on this flag. No return is
    // needed because this is the end of the function.
    if (Analytics.isTrackingEnabled) {
        AnalyticsTracker.getTracker()?.track(AnalyticsEvent(
            "MC Premium - DCO Options - Premium Upgrade Available - Upgrade CTA - Select",
            params))
    }
}
