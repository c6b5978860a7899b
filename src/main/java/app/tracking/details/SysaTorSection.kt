/*
 * Draws the delivery-instructions row on the tracking details screen: a title and the given text
 * on the left, and an optional underlined action on the right. Tapping the row sends an analytics
 * event in a remembered coroutine scope and opens the instructions screen through
 * SysaTorNavigator, passing the instructions, note and both flags along. A milestone check decides
 * whether the right-hand action appears. That action's own click goes to the editor and sends no
 * analytics event. Each text gets a semantics description built by AutomationStrings.appendSuffix
 * and a test tag built from string resources.
 */
package app.tracking.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.support.AutomationStrings
import app.support.ColorHelper
import app.support.TextUnits
import app.tracking.dco.TrackingDetailsViewModel
import app.tracking.details.SysaTorNavigator
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.CoreBuilder
import com.galberio.mobile.android.tracking.trackingdetails.model.Milestone
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipmentDeliveryInstructions
import kotlinx.coroutines.launch
import o1.E_2

/**
 * The trackingNumber, instructions and note parameters go only to the instructions screen, showMap
 * only picks the action label, and enabled and expanded go to both navigator calls.
 */
@Composable
fun SysaTorContent(
    builder: CoreBuilder<TrackingDetailsViewModel>,
    trackingNumber: String,
    text: String,
    showMap: Boolean,
    instructions: ShipmentDeliveryInstructions,
    note: String,
    enabled: Boolean,
    expanded: Boolean,
) {
    // The builder must carry a view model and a nav controller; a null in either throws a
    // NullPointerException on first composition.
    val viewModel = builder.viewModel!!
    val navController = builder.navController!!
    // Coroutines launched from the click belong to this composition and are cancelled when the row
    // leaves it.
    val requester = rememberCoroutineScope()

    Row(
        modifier = Modifier
            .clickable {
                // The analytics call is launched and not awaited, so navigation below runs in the
                // same click without waiting for it.
                requester.launch { SysaTorAddAnalytics.track(builder) }
                SysaTorNavigator.openInstructions(
                    navController,
                    builder,
                    trackingNumber,
                    instructions,
                    note,
                    enabled,
                    expanded,
                )
            }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            // The title and its semantics description come from the same resource; only the
            // description gets the automation suffix.
            val title = AutomationStrings.appendSuffix(stringResource(2131822590))
            val label = stringResource(2131822590)
            // The size is bounded by a minimum width and height and a maximum width from dimension
            // resources, and the colour follows the dark-theme check.
            Text(
                text = label,
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .sizeIn(
                        minWidth = dimensionResource(2131165923),
                        minHeight = dimensionResource(2131165271),
                        maxWidth = dimensionResource(2131165924),
                    )
                    .semantics { E_2.i(title, this) }
                    .testTag(stringResource(2131826271, stringResource(2131822600))),
                color = if (!ColorHelper.isDark()) AppColors.TitleLight else AppColors.OnDark,
                style = MaterialTheme.typography.titleMedium,
            )
            // The subtitle follows the same pattern: the visible text is plain, and the semantics
            // description gets the suffix.
            val subtitle = AutomationStrings.appendSuffix(text)
            // Font size and line height are converted from dp dimension resources to sp.
            Text(
                text = text,
                modifier = Modifier
                    .semantics { E_2.i(subtitle, this) }
                    .testTag(stringResource(2131826271, stringResource(2131824365))),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (!ColorHelper.isDark()) AppColors.BodyLight else AppColors.BodyDark,
                    fontSize = TextUnits.dpToSp(dimensionResource(2131165862)),
                    lineHeight = TextUnits.dpToSp(dimensionResource(2131165452)),
                ),
            )
        }
        // A weighted spacer takes the leftover width and pushes the action text to the row's end.
        Spacer(Modifier.weight(1f))
        // The add/edit action is hidden once the shipment is out for delivery.
        if ((viewModel.milestoneState.value as Milestone).getMilestoneDescription() != "Out for Delivery") {
            // showMap picks one of two resources; the description is the same choice plus the
            // suffix.
            val actionDescription = AutomationStrings.appendSuffix(
                if (showMap) stringResource(2131822631) else stringResource(2131820703),
            )
            val actionLabel = if (showMap) stringResource(2131822631) else stringResource(2131820703)
            // The colour is the reverse of the title's check: OnDark in dark theme, LinkLight
            // otherwise.
            val actionColor = if (ColorHelper.isDark()) AppColors.OnDark else AppColors.LinkLight
            val actionStyle = MaterialTheme.typography.titleSmall.copy(
                fontSize = TextUnits.dpToSp(dimensionResource(2131165318)),
                lineHeight = TextUnits.dpToSp(dimensionResource(2131165453)),
            )
            Text(
                text = actionLabel,
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .padding(end = dimensionResource(2131165318))
                    .clickable {
                        // This handler opens the editor directly and launches no analytics.
                        SysaTorNavigator.openEditor(viewModel, navController, enabled, expanded)
                    }
                    .semantics { E_2.i(actionDescription, this) }
                    .testTag(stringResource(2131826242, stringResource(2131824917))),
                color = actionColor,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.End,
                style = actionStyle,
            )
        }
    }
}
