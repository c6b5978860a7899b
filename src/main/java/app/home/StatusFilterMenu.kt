/*
 * Renders a Material 3 dropdown that filters packages by delivery status. StatusFilterDropdownMenu
 * wraps StatusFilterMenuItems in a themed DropdownMenu. StatusFilterMenuItems walks the caller's
 * StatusFilterMenuItem list and draws each entry as an "all packages" row, a status row with an
 * icon, or a centered dismiss item. Every click goes back through the one onSelect callback with
 * the clicked item. The menu keeps no selection or open state: the expanded flag and the checked
 * and active flags all come from the caller. Each composable reads isSystemInDarkTheme itself to
 * pick light or dark colors.
 */
@file:JvmName("StatusFilterMenu")

package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.home.model.PackageStatus
import com.galberio.mobile.android.tracking.home.model.StatusFilterItem
import com.galberio.mobile.android.tracking.home.model.StatusFilterMenuItem
import androidx.compose.foundation.isSystemInDarkTheme

/**
 * Holds one unchecked StatusFilterItem for each of the six statuses that StatusFilterIcon maps,
 * with fixed counts that add up to 31 (5+12+2+1+8+3).
 */
internal val statusFilterItems = listOf(
    StatusFilterItem(
        packageStatus = PackageStatus.LabelCreated,
        count = 5,
        isChecked = false
    ),
    StatusFilterItem(
        packageStatus = PackageStatus.InTransit,
        count = 12,
        isChecked = false
    ),
    StatusFilterItem(
        packageStatus = PackageStatus.Delayed,
        count = 2,
        isChecked = false
    ),
    StatusFilterItem(
        packageStatus = PackageStatus.Canceled,
        count = 1,
        isChecked = false
    ),
    StatusFilterItem(
        packageStatus = PackageStatus.Delivered,
        count = 8,
        isChecked = false
    ),
    StatusFilterItem(
        packageStatus = PackageStatus.Unknown,
        count = 3,
        isChecked = false
    )
)

/**
 * Copy of [statusFilterItems] with label created, in transit and delivered checked.
 */
private val checkedStatusFilterItems =
    statusFilterItems.map {
        // map keeps the order, and copy builds new items with the same status and count, so
        // statusFilterItems itself stays unchanged. The three checked rows carry 25 of the 31
        // packages.
        it.copy(
            isChecked = it.packageStatus == PackageStatus.LabelCreated ||
                it.packageStatus == PackageStatus.InTransit ||
                it.packageStatus == PackageStatus.Delivered
        )
    }

// Emits no content.
@Composable
internal fun StatusCountBadge(
    count: Long,
    modifier: Modifier
) {
}

/**
 * Separator drawn between menu rows; only its alpha changes with the theme, 0.3 on dark and 0.1 on
 * light, and both use the Dark color.
 */
@Composable
private fun StatusMenuDivider() {
    HorizontalDivider(
        thickness = dimensionResource(2131165373),
        color = if (isSystemInDarkTheme()) AppColors.Dark.copy(alpha = 0.3f) else AppColors.Dark.copy(alpha = 0.1f)
    )
}

/**
 * Full-width menu entry whose title is centered, unlike the start-aligned status rows.
 */
@Composable
private fun DismissMenuItem(
    title: String,
    onClick: () -> Unit
) {
    // Both the Box alignment and the full-width Text with TextAlign.Center are needed. The item's
    // text slot would otherwise place the label at its start.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        DropdownMenuItem(
            text = {
                MaterialText(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = if (isSystemInDarkTheme()) AppColors.Light else AppColors.Dark,
                        fontWeight = FontWeight.Medium
                    )
                )
            },
            onClick = onClick
        )
    }
}

/**
 * Passes its arguments straight to Text. With a null textAlign, Text keeps its own default
 * alignment.
 */
@Composable
private fun MaterialText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: androidx.compose.ui.text.TextStyle
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = style
    )
}

@Composable
private fun StatusFilterIcon(
    packageStatus: PackageStatus
) {
    // This when is used as a value, so it must cover every PackageStatus. Adding a status
    // therefore needs an icon branch here before the code compiles.
    val iconResId = when (packageStatus) {
        PackageStatus.LabelCreated -> R.drawable.ic_filter_status_label_created
        PackageStatus.InTransit -> R.drawable.ic_filter_status_in_transit
        PackageStatus.Delayed -> R.drawable.ic_filter_status_delayed
        PackageStatus.Unknown -> R.drawable.ic_filter_status_unknown
        PackageStatus.Canceled -> R.drawable.ic_filter_status_canceled
        PackageStatus.Delivered -> R.drawable.ic_filter_status_delivered
    }

    // The icon is decorative (no content description) because the row's text already names the
    // status. It uses the same size resource as the check mark.
    Icon(
        painter = painterResource(iconResId),
        contentDescription = null,
        tint = if (isSystemInDarkTheme()) AppColors.Light else AppColors.Dark,
        modifier = Modifier.size(dimensionResource(2131165318))
    )
}

/**
 * Draws one menu row: an optional icon and a "title (count)" label grouped at the start, and a
 * check mark or a same-size blank at the end. SpaceBetween on the outer Row pushes the two groups
 * apart.
 */
@Composable
internal fun StatusFilterMenuRow(
    title: String?,
    count: Int,
    isChecked: Boolean,
    onClick: () -> Unit,
    statusIcon: (@Composable () -> Unit)? = null
) {
    val isDark = isSystemInDarkTheme()

    DropdownMenuItem(
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131166002)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With no icon, spacedBy adds no leading gap, so the label starts flush where
                    // the icon would have been.
                    statusIcon?.invoke()

                    // The count is appended after the title, or shown alone when there is no title.
                    val label = if (title != null) "$title ($count)" else "($count)"
                    MaterialText(
                        text = label,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isDark) AppColors.Light else AppColors.Dark,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }

                // Keeps a minimum gap between the label and the check column even when a long
                // label leaves SpaceBetween no spare room.
                Spacer(modifier = Modifier.width(dimensionResource(2131165912)))

                if (isChecked) {
                    Icon(
                        painter = painterResource(R.drawable.ic_filter_check),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(2131165318)),
                        tint = if (isDark) AppColors.Light else AppColors.Dark
                    )
                } else {
                    // Keeps the row width the same whether checked or not.
                    Spacer(modifier = Modifier.size(dimensionResource(2131165318)))
                }
            }
        },
        onClick = onClick
    )
}

/**
 * Opens and closes only through the caller's expanded flag. Clicking an item does not close the
 * menu, so the caller must clear expanded itself, for example in onMenuItemClick. The caller's
 * onDismissRequest covers taps outside the menu and back presses.
 */
@Composable
internal fun StatusFilterDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    statusMenuItems: List<StatusFilterMenuItem>,
    onMenuItemClick: (StatusFilterMenuItem) -> Unit
) {
    val isDark = isSystemInDarkTheme()

    // The background, the border and the menu itself all use shapes.medium so their corners match.
    // The border alpha is 0.5 on dark and 0.2 on light.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .background(
                color = if (isDark) AppColors.DarkSurface else AppColors.Light,
                shape = MaterialTheme.shapes.medium
            )
            .border(
                width = 1.dp,
                color = if (isDark) AppColors.Dark.copy(alpha = 0.5f) else AppColors.Dark.copy(alpha = 0.2f),
                shape = MaterialTheme.shapes.medium
            ),
        offset = DpOffset(0.dp, 0.dp),
        shape = MaterialTheme.shapes.medium
    ) {
        StatusFilterMenuItems(
            items = statusMenuItems,
            onSelect = onMenuItemClick
        )
    }
}

@Composable
internal fun StatusFilterMenuItems(
    items: List<StatusFilterMenuItem>,
    onSelect: (StatusFilterMenuItem) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // The index is used only to decide whether a status row gets a divider above it.
        items.forEachIndexed { index, item ->
            when (item) {
                is StatusFilterMenuItem.ShowAll -> {
                    // The "all packages" row shows totalCount with no icon. Its check mark follows
                    // isActive rather than isChecked.
                    StatusFilterMenuRow(
                        title = stringResource(R.string.all_packages),
                        count = item.totalCount,
                        isChecked = item.isActive,
                        onClick = { onSelect(item) },
                        statusIcon = null
                    )
                }

                is StatusFilterMenuItem.StatusFilter -> {
                    // A status row gets a divider unless it comes first. For example, [ShowAll,
                    // StatusFilter, StatusFilter, Dismiss] draws dividers before both status rows
                    // and before Dismiss, three in all, and none above ShowAll.
                    if (index > 0) {
                        StatusMenuDivider()
                    }
                    StatusFilterMenuRow(
                        title = stringResource(item.packageStatus.labelResId),
                        count = item.count,
                        isChecked = item.isChecked,
                        onClick = { onSelect(item) },
                        statusIcon = { StatusFilterIcon(item.packageStatus) }
                    )
                }

                is StatusFilterMenuItem.Dismiss -> {
                    // The dismiss entry always gets a divider above it, even when it is the first
                    // item in the list.
                    StatusMenuDivider()
                    DismissMenuItem(
                        title = stringResource(R.string.dismiss),
                        onClick = { onSelect(item) }
                    )
                }
            }
        }
    }
}
