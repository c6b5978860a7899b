/*
 * Draws a horizontally scrolling strip of filter chips, one per FromMeViewButton, along with
 * chevron icons and a theme-coloured divider. LazyItemList treats a chip as selected when its
 * button is in selectedTags. A tap on a selected chip goes to onTagDismissed, and a tap on any
 * other chip goes to onItemClick. The caller owns selectedTags and must update it before a chip's
 * look changes. ViewButton picks every colour from isDarkTheme on each composition and hands the
 * expanded flag to the chip's trailing content.
 */
@file:JvmName("FromMeComposables")

package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.ui.theme2.AppColors
import theme.isDarkTheme
import com.galberio.mobile.android.tracking.home.model.FromMeViewButton

@Composable
fun LazyItemList(
    items: List<FromMeViewButton>,
    onItemClick: (FromMeViewButton) -> Unit,
    isExpanded: Boolean,
    selectedTags: List<FromMeViewButton>,
    onTagDismissed: (FromMeViewButton) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(R.dimen.max_spacing)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The horizontal content padding insets the first and last chips while still letting
        // scrolled chips pass under the row's edges.
        LazyRow(
            contentPadding = PaddingValues(
                horizontal = dimensionResource(R.dimen.max_spacing)

            ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Items carry no key, so chips are tracked by position. Selection is checked by
            // equality, so two equal buttons in items both show as selected or both as unselected.
            items(items) { item ->
                ViewButton(
                    button = item,
                    enabled = item in selectedTags,
                    visible = isExpanded,
                    onClick = {
                        if (item in selectedTags) onTagDismissed(item) else onItemClick(item)
                    }
                )
            }
        }
    }
}

/**
 * Here enabled means selected: it drives FilterChip's selected flag and the border state, while
 * the chip itself stays clickable either way.
 */
@Composable
fun ViewButton(
    button: FromMeViewButton,
    enabled: Boolean,
    visible: Boolean,
    onClick: () -> Unit
) {
    // Keyed on onClick, this wrapper keeps the same instance across recompositions until a
    // different onClick is passed in.
    val onChipClick = remember(onClick) { { onClick() } }
    val isDark = isDarkTheme()
    val shape = RoundedCornerShape(dimensionResource(R.dimen.spacing_small))
    // Label and icon colours are the same whether selected or not. In dark theme, for example,
    // both states use lightSurface text, so only the container colour shows the selection.
    val containerColor = if (isDark) AppColors.darkSurface else AppColors.lightSurface
    val contentColor = if (isDark) AppColors.lightSurface else AppColors.darkText
    val iconColor = if (isDark) AppColors.lightSurface else AppColors.darkText
    val selectedContainer = if (isDark) AppColors.darkSelected else
        AppColors.lightSelected
    val selectedContent = if (isDark) AppColors.lightSurface else AppColors.darkText
    val selectedTrailingIcon = if (isDark) AppColors.lightSurface else AppColors.darkText
    val colors = FilterChipDefaults.filterChipColors(
        containerColor = containerColor,
        labelColor = contentColor,
        iconColor = iconColor,
        selectedContainerColor = selectedContainer,
        selectedLabelColor = selectedContent,
        selectedTrailingIconColor = selectedTrailingIcon
    )
    // Every border colour and both widths resolve to the same value per theme, and enabled is
    // fixed to true, so selecting a chip changes its fill but not its border.
    val borderStroke = FilterChipDefaults.filterChipBorder(
        enabled = true,
        selected = enabled,
        borderColor = if (isDark) AppColors.darkBorder else AppColors.lightBorder,
        selectedBorderColor = if (isDark) AppColors.darkBorder else AppColors.lightBorder,
        disabledBorderColor = if (isDark) AppColors.darkBorder else AppColors.lightBorder,
        borderWidth = dimensionResource(R.dimen.border),
        selectedBorderWidth = dimensionResource(R.dimen.border)
    )

    // The chip's selected flag and the trailing content both come from the same enabled value, and
    // visible reaches only FromMeButtonContent.
    FilterChip(
        selected = enabled,
        onClick = onChipClick,
        label = { ViewButtonLabel(button) },
        modifier = Modifier,
        shape = shape,
        colors = colors,
        border = borderStroke,
        trailingIcon = { FromMeButtonContent(button, enabled, visible) }
    )
}

/**
 * The rotation switches without any transition: a true targetState turns the down chevron 180
 * degrees so it points up. The icon is decorative, with no content description.
 */
@Composable
fun AnimatedChevron(targetState: Boolean) {
    Box(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.spacing_large),
                end = dimensionResource(R.dimen.spacing_medium)
            )
    ) {
        Icon(
            painter = painterResource(
                id = R.drawable.
                ups_icons_chevron_down_ht
            ),
            contentDescription = null,
            modifier = Modifier.rotate(
                if (targetState) 180f else 0f
            )
        )
    }
}

/**
 * Uses the up icon with the opposite rotation, so for the same targetState it points the same way
 * as AnimatedChevron: up when true, down when false.
 */
@Composable
fun InvertedChevron(targetState: Boolean) {
    Box(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.spacing_large),
                end = dimensionResource(R.dimen.spacing_medium)
            )
    ) {
        Icon(
            painter = painterResource(
                id =
                R.drawable.ups_icons_chevron_up_ht
            ),
            contentDescription = null,
            modifier = Modifier.rotate(
                if (targetState) 0f else 180f
            )
        )
    }
}

@Composable
fun Divider() {
    val isDark = isDarkTheme()
    // Uses the same theme border colours as the chip borders in ViewButton.
    val borderColor = if (isDark) {
        AppColors.darkBorder
    } else {
        AppColors.lightBorder
    }

    // The height modifier sets the space the divider occupies, while thickness sets the width of
    // the drawn line.
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.spacing_large))
            .height(dimensionResource(R.dimen.spacing_small)),
        thickness = dimensionResource(R.dimen.border),
        color = borderColor,
    )
}
