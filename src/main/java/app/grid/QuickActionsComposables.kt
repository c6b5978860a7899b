/*
 * Draws a full-screen quick-actions sheet with three parts from top to bottom: a header row with a
 * title and a close icon, a divider, and a SelectableGrid of the given entries. Each color is
 * chosen on recomposition from DarkThemeChecker, with one value for dark theme and one for light.
 * The sheet holds no state of its own, so closing and selecting are handed straight to the
 * caller's onClose and onSelect.
 */
package app.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.support.dpToSp
import app.support.taggedAccessibility
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroWhitelist

@Composable
fun QuickActionsHeader(
    onClose: () -> Unit
) {
    // SpaceBetween places the title at the start and the close icon at the far end. The end
    // padding keeps the icon away from the edge.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(top = dimensionResource(R.dimen.s12), end = dimensionResource(R.dimen.s4)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same string is both the visible title and its content description, so screen readers
        // announce exactly what is shown.
        val titleDescription = stringResource(R.string.ca_active_orders)
        MaterialTheme.typography
        // Without merging descendants, the title keeps its own semantics node. taggedAccessibility
        // also attaches an automation tag to that node.
        Text(
            text = titleDescription,
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.s4))
                .semantics(mergeDescendants = false) { contentDescription = titleDescription }
                .taggedAccessibility(R.string.qm_ca_active_orders, stringResource(R.string.tag_ca_active_orders)),
            color = if (DarkThemeChecker.isDarkTheme()) AppColors.White else AppColors.TextPrimary,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(R.dimen.sp_title)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(R.dimen.sp_title_line_height))
            )
        )

        // The icon is the header's only clickable element. Role.Button makes accessibility
        // services announce it as a button, and its content description is the close label.
        Icon(
            painter = painterResource(R.drawable.ic_cross),
            contentDescription = stringResource(R.string.cg66_close),
            modifier = Modifier
                .size(dimensionResource(R.dimen.s4))
                .clickable(role = Role.Button) { onClose() }
                .semantics(mergeDescendants = false) { heading() }
                .taggedAccessibility(R.string.qm_close_btn, stringResource(R.string.icon_close_btn)),
            tint = if (DarkThemeChecker.isDarkTheme()) AppColors.White else AppColors.IconTint
        )
    }
}

@Composable
fun QuickActionsSheet(
    list: ArrayList<QuickActionData>?,
    onClose: () -> Unit,
    onSelect: (data: QuickActionData) -> Unit,
) {
    // The Box fills the whole screen, so the background color covers the area behind the column
    // even when the content is short.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (DarkThemeChecker.isDarkTheme()) AppColors.DarkBackground else AppColors.White,
            )
    ) {
        // The column fills the width but wraps its height. Its top and bottom padding set the
        // space around the header and the grid.
        Column(
            modifier = Modifier
                .lanvoTroWhitelist()
                .padding(
                    top = dimensionResource(R.dimen.s4),
                    bottom = dimensionResource(R.dimen.s8)
                )
                .fillMaxWidth(1f)
        ) {
            QuickActionsHeader(
                onClose = onClose
            )
            // The divider's bottom padding is the larger gap, and it separates the header from the
            // grid.
            HorizontalDivider(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .padding(top = dimensionResource(R.dimen.s4),
                        bottom = dimensionResource(R.dimen.s18)),
                thickness = dimensionResource(R.dimen.s0halfDp),
                color = if (DarkThemeChecker.isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight
            )
            // A null list is passed to SelectableGrid unchanged, and onSelect becomes its
            // onItemSelected.
            SelectableGrid(
                data = list,
                onItemSelected = onSelect
            )
        }
    }
}
