/*
 * Renders one dropdown menu item per package location, labels each with PackageLocationLabel and
 * ConditionalLabelContent depending on whether it is the current selection, and separates items
 * with theme-colored dividers. Each item's click handler is a MultiActionRunnable built from
 * onSelect, that location, the expanded state and 0. The invoke operator receives the enclosing
 * ColumnScope but does not use it.
 */
package createclaim.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation
import theme.isDarkTheme

@Suppress("LongMethod")
internal class LocationDropdownContent(
    private val locations: List<PackageLocation>,
    private val selected: PackageLocation?,
    private val onSelect: (PackageLocation) -> Unit,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        for ((index, location) in locations.withIndex()) {
            // Compares with ==, so a null selection marks no item.
            val isSelected = location == selected
            DropdownMenuItem(
                text = { PackageLocationLabel(location, isSelected) },
                onClick = MultiActionRunnable(
                    onSelect,
                    location,
                    expanded,
                    0,
                ),
                trailingIcon = { ConditionalLabelContent(isSelected) },
            )
            // No divider after the last entry
            if (index < locations.lastIndex) {
                // With three locations, indices 0 and 1 pass the check, giving two dividers; the
                // dark theme switches the divider color.
                HorizontalDivider(
                    thickness = dimensionResource(2131166000),
                    color = if (isDarkTheme()) AppColors.dividerOnDark else AppColors.divider,
                )
            }
        }
    }
}
