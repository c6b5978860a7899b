/*
 * Renders the claim's details card: a bold heading, a summary of the first merchandise item, a
 * fading block of extra details and a toggle row reading "Show More" or "Show Less". The caller
 * owns the expanded MutableState and the view model. This composable never writes expanded.value
 * itself; on a tap it hands both to an action passed to viewModel.sendAction, so that action
 * decides how the flag changes. Reading expanded.value during composition makes the card recompose
 * whenever the flag is changed.
 */
package claims.details.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galberio.mobile.android.claims.details.model.ClaimDetails
import app.support.buildContentDescription
import app.support.dimenToSp
import theme.isDarkTheme as isDarkMode
import app.ui.theme2.AppColors
import app.checkout2.ClaimDetailsAction
import actions3.ClaimsViewModel
import actions.ComposeScreenSetup

@Composable
fun ClaimDetailsContent(
    claimDetails: ClaimDetails,
    expanded: MutableState<Boolean>,
    viewModel: ClaimsViewModel
) {
    Column(
        modifier = Modifier.padding(dimensionResource(id = R.dimen.keyline_3)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(R.string.details),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (isDarkMode()) AppColors.White else AppColors.Black,
                fontSize = dimenToSp(dimensionResource(id = R.dimen.text_size_large)),
                fontWeight = FontWeight.Bold,
                lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_large))
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.keyline_3)))
        // The guard keeps index 0 from throwing on an empty item list; when items are present only
        // the first is summarized, so a claim with three items still shows one summary.
        if (claimDetails.merchandiseItems.isNotEmpty()) {
            MerchandiseSummary(claimDetails.merchandiseItems[0])
        }
        // The extra details fade in and out, while the toggle row below swaps at once, because it
        // is picked by a plain if on the same flag.
        AnimatedVisibility(
            visible = expanded.value,
            enter = fadeIn(),
            exit = fadeOut(),
            content = { ClaimDetailsVisibilityContent(claimDetails) }
        )
        // Both branches lay out the same spacer and full-width tappable row; they differ only in
        // label, caret drawable, content description and the action sent on tap.
        if(expanded.value) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.keyline_1_2)))
            // Padding comes after clickable, so the vertical padding lies inside the tap area and
            // enlarges the touch target; a tap sends the collapse action built by
            // ClaimDetailsAction from the expanded state and the view model.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.sendAction(ClaimDetailsAction.collapse(expanded, viewModel)) }
                    .padding(vertical = dimensionResource(id = R.dimen.keyline_1_2)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically

            ){
                // The colour is set both in the style and as the color argument; both choose white
                // in dark mode and black otherwise, so they agree.
                Text(
                    text = "Show Less",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = if (isDarkMode()) AppColors.White else AppColors.Black,
                        fontSize = dimenToSp(dimensionResource(id = R.dimen.text_size_medium)),
                        fontWeight = FontWeight.Bold,
                        lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_medium))
                    ),
                    color = if (!isDarkMode()) AppColors.Black else AppColors.White
                )
                // The up caret is fixed at 16 dp, tinted brown in light mode and white in dark
                // mode, with its description built through buildContentDescription.
                Icon(
                    painter = painterResource(id = R.drawable.up_caret),
                    contentDescription = buildContentDescription(stringResource(R.string.content_description_chevron)),
                    modifier = Modifier.size(16.dp),
                    tint = if (!isDarkMode()) AppColors.Brown else AppColors.White
                )
            }
        } else {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.keyline_1_2)))
            // Mirrors the collapse row, but a tap sends the action from ComposeScreenSetup.expand,
            // again passing the same expanded state and view model.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {viewModel.sendAction(ComposeScreenSetup.expand(expanded, viewModel)) }
                    .padding(vertical = dimensionResource(id = R.dimen.keyline_1_2)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ){
                Text(
                    text = "Show More",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = if (isDarkMode()) AppColors.White else AppColors.Black,
                        fontSize = dimenToSp(dimensionResource(id = R.dimen.text_size_medium)),
                        fontWeight = FontWeight.Bold,
                        lineHeight = dimenToSp(dimensionResource(id = R.dimen.line_height_medium))
                    ),
                    color = if (!isDarkMode()) AppColors.Black else AppColors.White
                )
                // The down caret takes a separate chevron-down description string from the up
                // caret's.
                Icon(
                    painter = painterResource(id = R.drawable.downcaret),
                    contentDescription = buildContentDescription(stringResource(R.string.content_description_chevron_down)),
                    modifier = Modifier.size(16.dp),
                    tint = if (!isDarkMode()) AppColors.Brown else AppColors.White
                )
            }
        }
    }
}
