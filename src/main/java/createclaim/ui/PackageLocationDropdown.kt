/*
 * Draws a read-only exposed dropdown for picking a package location, styled by theme and enabled
 * state. Two flags drive it: showMenuState mirrors the field's focus, while hasSelectionState is
 * the menu's expanded flag, read by the trailing icon and cleared on dismiss or on a pick. Border
 * width and colour are derived from both flags, and the menu itself is composed only when the
 * field is enabled.
 */
package createclaim.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.claims.createclaim.model.PackageLocation
import palette.DarkTextColor
import palette.LightColor
import palette.MenuBaseColor
import theme.isDarkTheme

@OptIn(ExperimentalMaterial3Api::class)
internal class PackageLocationDropdown(
    private val enabled: Boolean,
    private val label: String,
    private val showMenuState: MutableState<Boolean>,
    private val hasSelectionState: MutableState<Boolean>,
    private val locations: List<PackageLocation>,
    private val selectedLocation: PackageLocation?,
    private val onLocationSelected: (PackageLocation) -> Unit,
) {
    @Composable
    operator fun ExposedDropdownMenuBoxScope.invoke() {
        // menuAnchor ties the field to the ExposedDropdownMenu below; every focus change
        // overwrites showMenuState, so that flag tracks focus rather than menu visibility.
        val modifier = Modifier
            .menuAnchor()
            .fillMaxWidth()
            .onFocusChanged { showMenuState.value = it.isFocused }
        // The thin idle border applies only when the field is neither focused nor showing an
        // expanded menu; either flag switches it to the dispatchStatus width.
        val shouldCollapse = !showMenuState.value && !hasSelectionState.value
        val borderWidth = if (shouldCollapse) {
            dimensionResource(R.dimen.border_width_small)
        } else {
            dimensionResource(R.dimen.dispatchStatus)
        }
        // The disabled case wins over all others; for example enabled, unfocused and collapsed
        // gives primary at 38% alpha, while focus or an open menu gives full primary.
        val borderColor = if (!enabled) {
            MaterialTheme.colorScheme.outline.copy(alpha = 0.2f)
        } else if (!showMenuState.value && !hasSelectionState.value) {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.38f)
        } else {
            MaterialTheme.colorScheme.primary
        }

        // The field shows label rather than the selected location and drops any typing; all
        // indicator colours are transparent, so the border modifier is the only outline.
        TextField(
            value = label,
            onValueChange = { },
            modifier = modifier.border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(dimensionResource(2131165394)),
            ),
            enabled = enabled,
            readOnly = true,
            placeholder = { DropdownPlaceholder(enabled) },
            trailingIcon = { DropdownTrailingIcon(hasSelectionState, enabled) },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedTextColor = if (isDarkTheme()) LightColor else DarkTextColor,
                unfocusedTextColor = if (isDarkTheme()) LightColor else DarkTextColor,
                disabledTextColor = (if (isDarkTheme()) LightColor else DarkTextColor).copy(alpha = 0.38f),
                focusedContainerColor = if (isDarkTheme()) Color.Transparent else LightColor,
                unfocusedContainerColor = if (isDarkTheme()) Color.Transparent else LightColor,
                disabledContainerColor = if (isDarkTheme()) Color.Transparent else LightColor.copy(alpha = 0.5f),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
        )

        // When disabled the menu is not composed at all, so even a true hasSelectionState shows
        // nothing.
        if (enabled) {
            // Two alpha layers are merged: in dark theme 0.41 over 0.08 gives alpha 0.41 + 0.08 ×
            // 0.59 ≈ 0.457, and in light theme 0.29 over 0.08 gives ≈ 0.347.
            val menuBackground = if (isDarkTheme()) {
                MenuBaseColor.copy(alpha = 0.41f).compositeOver(MenuBaseColor.copy(alpha = 0.08f))
            } else {
                LightColor.copy(alpha = 0.29f).compositeOver(MenuBaseColor.copy(alpha = 0.08f))
            }
            ExposedDropdownMenu(
                expanded = hasSelectionState.value,
                onDismissRequest = { hasSelectionState.value = false },
                modifier = Modifier.background(color = menuBackground, shape = RectangleShape),
            ) {
                // One item per location, labelled by toString; a click reports the location first
                // and then closes the menu.
                locations.forEach { location ->
                    DropdownMenuItem(
                        text = { Text(location.toString()) },
                        onClick = {
                            onLocationSelected(location)
                            hasSelectionState.value = false
                        },
                    )
                }
            }
        }
    }
}
