/*
 * Renders a quick-action bottom sheet: the modal wrapper hosts the sheet body, which stacks a
 * header row, a divider and an item grid on a theme-dependent background. Closing flows one way,
 * from either the header's close icon or the modal's dismiss request, into the caller's onClose,
 * so the caller decides what closing does. The items list and handler pass unchanged to the grid,
 * and colours are chosen on each composition from the dark-theme check.
 */
@file:JvmName("QuickActionSheetsKt")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.lanvotro.instrument.lanvoTroWhitelist
import app.support.automationTag
import app.ui.ItemSections.ItemGrid
import app.support.dpToSp
import app.ui.theme2.AppColors
import theme.isDarkTheme
import java.util.ArrayList

@Composable
fun QuickActionSheet(
    items: ArrayList<Any?>?,
    onClose: () -> Unit,
    handler: QuickActionHandler?,
) {
    // The background comes after the coil modifier in the chain and switches between the dark
    // surface colour and white on each recomposition.
    Box(
        modifier = coil3.compose.k_2.c(Modifier)
            .background(if (isDarkTheme()) AppColors.SurfaceDark else AppColors.White, RectangleShape)
    ) {
        // Bottom padding on the column leaves space below the grid inside the sheet.
        Column(
            modifier = Modifier.lanvoTroWhitelist()
                .fillMaxWidth()
                .padding(bottom = dimensionResource(2131165398))
        ) {
            QuickActionHeader(onClose)
            // The divider's top padding reuses the header's spacing resource, and a separate
            // resource sets the gap before the grid.
            HorizontalDivider(
                modifier = Modifier.lanvoTroWhitelist()
                    .padding(top = dimensionResource(2131165318), bottom = dimensionResource(2131165665)),
                thickness = dimensionResource(2131166000),
                color = if (isDarkTheme()) AppColors.DividerDark else AppColors.DividerLight,
            )
            ItemGrid(Modifier, items, handler)
        }
    }
}

@Composable
fun QuickActionHeader(
    onClose: () -> Unit,
) {
    // One spacing value sets the row's start, top and end padding and also the close icon's size,
    // so changing it changes both.
    val spacing = dimensionResource(2131165318)
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = spacing, top = spacing, end = spacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is resolved once and reused as its own content description, so screen readers
        // announce the visible text.
        val title = stringResource(2131825155)
        Text(
            text = title,
            modifier = Modifier.semantics { contentDescription = title }
                .automationTag(stringResource(2131825154), stringResource(2131826254)),
            color = if (isDarkTheme()) AppColors.White else AppColors.TextPrimary,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165980)),
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165449)),
            ),
        )
        // The icon is itself clickable with a Button role rather than being wrapped in an
        // IconButton, so its touch target matches its spacing-sized bounds.
        Icon(
            painter = painterResource(2131231354),
            contentDescription = stringResource(2131821261),
            modifier = Modifier.size(spacing)
                .clickable(role = Role.Button) { onClose() }
                .automationTag(stringResource(2131821845), stringResource(2131826242)),
            tint = if (isDarkTheme()) AppColors.White else AppColors.TextPrimary,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickActionModalSheet(
    quickActionModalBottomSheetState: SheetState,
    items: ArrayList<Any?>?,
    onClose: () -> Unit,
    handler: QuickActionHandler?,
) {
    // A swipe or a scrim tap calls onClose. The scrim is gray at 32% opacity, and the drag handle
    // is removed.
    ModalBottomSheet(
        onDismissRequest = { onClose() },
        sheetState = quickActionModalBottomSheetState,
        scrimColor = Color.Gray.copy(alpha = 0.32f),
        dragHandle = null,
    ) {
        QuickActionSheet(items, onClose, handler)
    }
}
