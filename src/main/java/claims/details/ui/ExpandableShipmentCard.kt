/*
 * Builds a shipment card with a title, an always-visible tracking number row, an animated block of
 * further shipment details and a toggle row underneath. Visibility is driven entirely by the
 * caller-owned `expanded` state. Reading `expanded.value` both in `AnimatedVisibility` and in the
 * `when` below means one change to it animates the details and swaps the toggle row's label, icon
 * and click action together. Each toggle row's click handler is built by
 * `ClaimDetailsCollapseShipmentInfoAction` or `ClaimDetailsExpandShipmentInfoAction` from that
 * same state and the `onToggle` handler.
 */
package claims.details.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import colors.AllicianceLightBlue
import colors.AuxTextColor
import colors.DarkAuxTextColor
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import presentation.ClaimDetailsHandler
import androidx.compose.foundation.isSystemInDarkTheme
import app.support.AutomationStrings
import app.support.dpToSp

/**
 * Expandable shipment info card with animated show/hide functionality.
 */
class ExpandableShipmentCard(
    private val claimDetails: ClaimDetails,
    private val expanded: MutableState<Boolean>,
    private val onToggle: ClaimDetailsHandler
) {

    /**
     * Composable entry point, so callers render the card as `ExpandableShipmentCard(...)()`. Any
     * composition reading `expanded.value` here is invalidated when the state object changes.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding))
        ) {
            // The font size and line height come from spacing dimens (`row_margin`,
            // `double_quarter_margin`) converted with `dpToSp`. In dark system theme the dark text
            // color is used.
            Text(
                text = stringResource(id = R.string.print_shipping_label_title),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isSystemInDarkTheme()) DarkAuxTextColor else AuxTextColor,
                    fontSize = dpToSp(dimensionResource(id = R.dimen.row_margin)),
                    fontWeight = FontWeight.Bold,
                    lineHeight = dpToSp(dimensionResource(id = R.dimen.double_quarter_margin))
                )
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding)))
            // This row sits outside `AnimatedVisibility`, so the tracking number stays visible
            // while the card is collapsed.
            PrintRow(
                name = stringResource(R.string.tracking_number_label),
                value = claimDetails.shipmentInfo.trackingNumber
            )
            // `expandVertically`/`shrinkVertically` animate the block's height. On collapse,
            // Compose keeps the content composed until the shrink animation finishes, so the
            // details slide away rather than vanishing at once.
            AnimatedVisibility(
                visible = expanded.value,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                // A new `ShipmentInfoContent` is created on each recomposition of this block and
                // invoked with the enclosing `AnimatedVisibilityScope` as its argument.
                ShipmentInfoContent(claimDetails = claimDetails)(this)
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding)))
            // The divider always separates the details (or the tracking row when collapsed) from
            // the toggle row.
            SectionDivider()

            // The `true` branch offers collapsing and the other offers expanding. The two layouts
            // are identical apart from label, icon, content description and click action.
            when (expanded.value) {
                true -> {
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.row_margin_top)))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = remember(onToggle) {
                                // `remember(onToggle)` reuses this action across recompositions
                                // until `onToggle` changes. Because it lives inside a `when`
                                // branch, leaving the branch drops it, and it is rebuilt when the
                                // branch is entered again.
                                ClaimDetailsCollapseShipmentInfoAction(expanded, onToggle)
                            })
                            .padding(vertical = dimensionResource(id = R.dimen.row_margin_top)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both the style and the `color` parameter set the same color; `Text`
                        // gives the explicit `color` parameter precedence over the style's. The
                        // font size is taken from the `dd_payer_card_toggle_divider_height` dimen.
                        Text(
                            text = "Show Less",
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = if (isSystemInDarkTheme()) DarkAuxTextColor else AuxTextColor,
                                fontSize = dpToSp(dimensionResource(id = R.dimen.dd_payer_card_toggle_divider_height)),
                                fontWeight = FontWeight.Bold,
                                lineHeight = dpToSp(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding_top))
                            ),
                            color = if (isSystemInDarkTheme()) DarkAuxTextColor else AuxTextColor
                        )
                        // Up arrow for collapsing, drawn at a fixed 16dp. Its content description
                        // is wrapped in `AutomationStrings`. The tint is light blue in light theme
                        // and the dark text color in dark theme.
                        Icon(
                            painter = painterResource(R.drawable.icon_action_up),
                            contentDescription = AutomationStrings(stringResource(R.string.collapse)),
                            modifier = Modifier.size(16.dp),
                            tint = if (isSystemInDarkTheme()) DarkAuxTextColor else AllicianceLightBlue
                        )
                    }
                }

                else -> {
                    // Collapsed-state toggle row, laid out the same way as the expanded one above.
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.row_margin_top)))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = remember(onToggle) {
                                // Kept separate from the collapse action through its own
                                // `remember` slot in this branch, and keyed on `onToggle` in the
                                // same way.
                                ClaimDetailsExpandShipmentInfoAction(expanded, onToggle)
                            })
                            .padding(vertical = dimensionResource(id = R.dimen.row_margin_top)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Show More",
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = if (isSystemInDarkTheme()) DarkAuxTextColor else AuxTextColor,
                                fontSize = dpToSp(dimensionResource(id = R.dimen.dd_payer_card_toggle_divider_height)),
                                fontWeight = FontWeight.Bold,
                                lineHeight = dpToSp(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding_top))
                            ),
                            color = if (isSystemInDarkTheme()) DarkAuxTextColor else AuxTextColor
                        )
                        // Down arrow for expanding, using the `expand` string as its description.
                        Icon(
                            painter = painterResource(R.drawable.icon_action_down),
                            contentDescription = AutomationStrings(stringResource(R.string.expand)),
                            modifier = Modifier.size(16.dp),
                            tint = if (isSystemInDarkTheme()) DarkAuxTextColor else AllicianceLightBlue
                        )
                    }
                }
            }
        }
    }
}
