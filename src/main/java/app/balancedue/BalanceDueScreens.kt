/*
 * Builds the balance due screen in Compose. BalanceDueContent puts BalanceDueBanner in a themed
 * scaffold's top bar and hands the shipments to LocationSections for the main area. BalanceDueList
 * feeds a LazyColumn through BalanceDueLazyContent, which emits a header item and then one
 * BalanceDueItemRenderer per shipment, and each of those draws a BalanceDueItem card. A card shows
 * the sender name, the tracking number and one notification message, and each text gets its own
 * semantics and a test tag. Colors follow DarkThemeChecker.isDarkTheme, which each composable
 * checks at its own call site.
 */
@file:JvmName("BalanceDueScreens")

package app.balancedue

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.support.ActionIds
import app.support.AutomationStrings
import app.support.TextUnits as TextUnitConverter
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.galberio.mobile.android.tracking.trackingdetails.model.BalanceDueShipment
import kotlinx.coroutines.CoroutineScope
import o1.E_2

/**
 * Balance due banner followed by a divider
 */
@Composable
fun BalanceDueBanner(navController: NavController, coroutineScope: CoroutineScope) {
    // The column stacks the banner section above a full-width divider.
    Column(modifier = k_2.c(Modifier)) {
        // The title test tag and localizedTitle both come from next_action_label through
        // joinWithUnderscore, so they hold the same string. The navigate callback is remembered
        // with coroutineScope and navController as keys, so a new CoroutineStarter is built only
        // when one of them changes.
        ShipperDetailsSection(
            iconRes = painterResource(R.drawable.ic_alert_icon),
            title = stringResource(R.string.next_action_label),
            titleTestTag = AutomationStrings.joinWithUnderscore(stringResource(R.string.next_action_label)),
            testTag = AutomationStrings.joinWithUnderscore(stringResource(2131821146)),
            localizedTitle = AutomationStrings.joinWithUnderscore(stringResource(R.string.next_action_label)),
            ctaText = stringResource(2131821145),
            headerTextColor = AppColors.PrimaryText.takeIf {
                // takeIf keeps PrimaryText only while the dark-theme check is true; otherwise it
                // yields null and the elvis operator falls back to BannerTitle.
                DarkThemeChecker.isDarkTheme()
            } ?: AppColors.BannerTitle,
            containerColor = AppColors.BannerBackground,
            navigate = remember(coroutineScope, navController) { CoroutineStarter(navController, coroutineScope) },
        )
        // The divider uses the same takeIf pattern: DividerDark in dark theme, otherwise
        // DividerLight.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = dimensionResource(R.dimen.margin_xxsmall),
            color = AppColors.DividerDark.takeIf {
                DarkThemeChecker.isDarkTheme()
            } ?: AppColors.DividerLight,
        )
    }
}

/**
 * List of balance due shipments
 */
@Composable
fun BalanceDueList(list: List<BalanceDueShipment>, onItemClick: (BalanceDueShipment) -> Unit) {

    // The content object is rebuilt only when onItemClick or list changes, so a caller that passes
    // a new lambda on every recomposition rebuilds it each time. For 3 shipments the column holds
    // 4 lazy items: the header plus 3 rows.
    LazyColumn(content = remember(onItemClick, list) { BalanceDueLazyContent(shipments = list, onItemClick = onItemClick) })
}

/**
 * Each balance due shipment
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BalanceDueItem(shipment: BalanceDueShipment, onItemClick: (BalanceDueShipment) -> Unit) {
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // Both border branches use the same width and differ only in color.
    val cardBorder = when (DarkThemeChecker.isDarkTheme()) {
        false ->
            BorderStroke(
                dimensionResource(R.dimen.margin_xxsmall),
                AppColors.CardBorderLight,
            )
        true ->
            BorderStroke(
                dimensionResource(R.dimen.margin_xxsmall),
                AppColors.CardBorderDark,
            )
    }
    // The padding comes before clickable in the modifier chain, so taps land only inside the
    // padded card area and not in the outer margin. A tap passes this row's shipment to
    // onItemClick.
    Card(
        modifier = Modifier.fillMaxWidth()
            .padding(
                vertical = dimensionResource(R.dimen.margin_xsmall),
                horizontal = dimensionResource(R.dimen.margin_large),
            )
            .clickable(onClick = { onItemClick(shipment) }),
        shape = RoundedCornerShape(dimensionResource(R.dimen.margin_medium)),
        colors = colors, border = cardBorder,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().fillMaxHeight()
                .padding(dimensionResource(R.dimen.margin_xsmall)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An Unspecified tint draws the drawable in its own colors. The null
            // contentDescription leaves the icon out of spoken text.
            Icon(
                painter = painterResource(R.drawable.ic_next_right),
                contentDescription = null,
                modifier = Modifier.padding(dimensionResource(R.dimen.margin_xsmall)),
                tint = Color.Companion.Unspecified,
            )
            Column(
                modifier = Modifier,

            ) {
                // With kind 0, ShipFromNameSemantics passes shipFromName and the receiver to
                // E_2.i, and remember keeps one instance per shipment. The cast gives it the
                // receiver-lambda type that the semantics modifier expects.
                val shipFromNameSemantics = remember(shipment) {
                    ShipFromNameSemantics(shipment, 0)
                } as SemanticsPropertyReceiver.() -> Unit
                // The text color is PrimaryText in light theme and BannerBackground in dark theme.
                // The test tag is the sender name with a resource string appended through
                // appendSuffix.
                Text(
                    text = shipment.shipFromName,
                    modifier = k_2.c(
                        Modifier
                            .semantics(mergeDescendants = false, properties = shipFromNameSemantics)
                            .testTag(
                                AutomationStrings.appendSuffix(
                                    shipment.shipFromName,
                                    stringResource(2131826254),
                                ),
                            ),
                    ),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        lineHeight = TextUnitConverter.dpToSp(dimensionResource(R.dimen.alpha_4)),
                        color = if (!DarkThemeChecker.isDarkTheme()) AppColors.PrimaryText else AppColors.BannerBackground,
                    ),
                )
                // This follows the same remembered, kind-0 pattern as the sender name, using
                // TrackingNumberSemantics for the tracking number.
                val trackingNumberSemantics = remember(shipment) {
                    TrackingNumberSemantics(shipment, 0)
                } as SemanticsPropertyReceiver.() -> Unit
                Text(
                    text = shipment.trackingNumber,
                    modifier = k_2.c(
                        Modifier
                            .padding(top = dimensionResource(R.dimen.margin_small))
                            .semantics(mergeDescendants = false, properties = trackingNumberSemantics)
                            .testTag(
                                AutomationStrings.appendSuffix(
                                    shipment.trackingNumber,
                                    stringResource(2131826254),
                                ),
                            ),
                    ),
                    style = MaterialTheme.typography.bodySmall,
                )
                // First matching notification after sorting, or an empty message
                val message: String =
                    shipment.notifications
                        .filter { ActionIds.balanceDueNotificationTypes.contains(it.type) }
                        .sortedWith(NotificationComparator())
                        .firstOrNull()
                        ?.message ?: ""
                // When no notification has a type in balanceDueNotificationTypes, the text, its
                // semantics and its test tag all use the empty string. When two notifications
                // match, NotificationComparator's order decides which message is shown. Unlike the
                // two texts above, this semantics lambda is written inline and is not remembered.
                Text(
                    text = message,
                    modifier = k_2.c(
                        Modifier
                            .padding(top = dimensionResource(R.dimen.margin_small))
                            .semantics(mergeDescendants = false) { E_2.i(message, this) }
                            .testTag(
                                AutomationStrings.appendSuffix(
                                    message,
                                    stringResource(2131826254),
                                ),
                            ),
                    ),
                    style = MaterialTheme.typography.bodySmall,
                )

            }
        }
    }
}

/**
 * The default coroutineScope comes from rememberCoroutineScope, so it is bound to this
 * composition. The same scope goes to the banner's navigate callback.
 */
@Composable
fun BalanceDueContent(
    navController: NavController,
    shipments: List<BalanceDueShipment>,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),

) {
    // Only the banner goes in the top bar. The shipment list and navController go to
    // LocationSections as the main content.
    ThemedScaffoldHelper.showThemedScaffold(
        topBar = { BalanceDueBanner(navController, coroutineScope) },
        mainContent = { LocationSections(shipments, navController) },
    )
}
