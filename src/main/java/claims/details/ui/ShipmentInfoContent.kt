/*
 * Lays out the expanded shipment details as a column of sections taken directly from
 * `claimDetails.shipmentInfo`. The sections are: ship and delivery dates side by side, then
 * weight, account number, a from/to block and an optional return address. Each section is
 * separated by a spacer–divider–spacer group. The caller invokes it inside an `AnimatedVisibility`
 * block and passes that scope, so the whole column appears and disappears with the card's expand
 * animation. Labels are bold in the primary text color. Values are semibold in the secondary
 * color, and each color switches to its dark variant under the system dark theme.
 */
package claims.details.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import colors.AuxTextColor
import colors.AuxTextColor2
import colors.DarkAuxTextColor
import colors.DarkAuxTextColor2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import androidx.compose.foundation.isSystemInDarkTheme
import app.support.dpToSp

/**
 * Shipment details shown while the shipment info card is expanded.
 */
class ShipmentInfoContent(
    private val claimDetails: ClaimDetails
) {

    /**
     * Accepts the `AnimatedVisibilityScope` so it can be called as
     * `ShipmentInfoContent(details)(this)` from the visibility block's content lambda.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            // This spacer–divider–spacer group, all spaced with `dd_payer_card_toggle_padding`, is
            // repeated before every section that needs a visible separation.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding)))
            SectionDivider()
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding)))
            // Both child columns take `weight(1f)`, so each gets half the row width. The delivery
            // date therefore starts at the midpoint however long the ship date text is.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // The label style uses bold weight with the `dd_payer_card_toggle_padding_top`
                    // line height. The value below uses semibold weight with the
                    // `dd_payer_card_toggle_gap` line height, which sets label and value apart.
                    Text(
                        text = stringResource(id = R.string.dd_ship_date),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isSystemInDarkTheme()) DarkAuxTextColor else AuxTextColor,
                            fontSize = dpToSp(dimensionResource(id = R.dimen.dd_payer_card_toggle_divider_height)),
                            fontWeight = FontWeight.Bold,
                            lineHeight = dpToSp(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding_top))
                        )
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.row_margin_top)))
                    // The ship date string is shown exactly as stored; no date formatting happens
                    // here.
                    Text(
                        text = claimDetails.shipmentInfo.shipDate,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isSystemInDarkTheme()) DarkAuxTextColor2 else AuxTextColor2,
                            fontSize = dpToSp(dimensionResource(id = R.dimen.dd_payer_card_toggle_divider_height)),
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = dpToSp(dimensionResource(id = R.dimen.dd_payer_card_toggle_gap))
                        )
                    )
                }
                // The delivery date column mirrors the ship date column.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = stringResource(id = R.string.delivery_date_title),
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isSystemInDarkTheme()) DarkAuxTextColor else AuxTextColor,
                            fontSize = dpToSp(dimensionResource(id = R.dimen.dd_payer_card_toggle_divider_height)),
                            fontWeight = FontWeight.Bold,
                            lineHeight = dpToSp(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding_top))
                        )
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.row_margin_top)))
                    Text(
                        text = claimDetails.shipmentInfo.deliveryDate,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isSystemInDarkTheme()) DarkAuxTextColor2 else AuxTextColor2,
                            fontSize = dpToSp(dimensionResource(id = R.dimen.dd_payer_card_toggle_divider_height)),
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = dpToSp(dimensionResource(id = R.dimen.dd_payer_card_toggle_gap))
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding)))
            SectionDivider()
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding)))

            // Weight and the following rows use `PrintRow` for a name/value pair, unlike the
            // hand-built date columns above.
            PrintRow(name = stringResource(R.string.weight), value = claimDetails.shipmentInfo.weight)

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding)))
            SectionDivider()
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding)))

            PrintRow(
                name = stringResource(R.string.ups_account_number_label),
                value = claimDetails.shipmentInfo.upsAccountNumber
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding)))
            SectionDivider()
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding)))
            PrintRow(name = stringResource(R.string.from), value = claimDetails.shipmentInfo.shipFrom)

            // Only a spacer, with no divider, separates from and to, so the two addresses read as
            // one block.
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding)))

            PrintRow(name = stringResource(R.string.to), value = claimDetails.shipmentInfo.shipTo)

            // The return row is shown only when `returnTo` is non-empty and not exactly "-". For
            // example, "" and "-" both skip this block, while " - " or a real address shows it.
            if (claimDetails.shipmentInfo.returnTo.isNotEmpty() && (!claimDetails.shipmentInfo.returnTo.equals(
                    "-"
                ))
            ) {
                // The divider for the return row is inside the condition, so hiding the row leaves
                // no trailing divider under the to address.
                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(
                            id = R.dimen.dd_payer_card_toggle_padding
                        )
                    )
                )
                SectionDivider()
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.dd_payer_card_toggle_padding)))
                PrintRow(name = stringResource(R.string.returnTo), value = claimDetails.shipmentInfo.returnTo)
            }

        }
    }
}
