/*
 * Draws the up or down arrow at the end of a dropdown field, with a matching content description
 * and a theme-based tint that fades when the field is disabled.
 */
package createclaim.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import theme.isDarkTheme
import app.ui.theme2.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp

class StatusLabelComposable(private val expanded: MutableState<Boolean>, val enabled: Boolean) {
    @Composable
    operator fun invoke() {
        // The arrow points up only when the menu is open and the field is enabled. A disabled
        // field always shows the down arrow, even if expanded is still true.
        val icon = if (expanded.value && enabled) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown
        val label: String = if (expanded.value && enabled) {
            stringResource(2131821606)
        } else {
            stringResource(2131821608)
        }
        // A disabled field uses the enabled colour at 40% alpha. Dark theme takes iconAlternate
        // and light theme takes textDefault.
        val color: Color =
            if (!enabled) {
                (if (isDarkTheme()) AppColors.iconAlternate else AppColors.textDefault).copy(
                    alpha = 0.4f
                )
            } else {
                if (isDarkTheme()) {
                    AppColors.iconAlternate
                } else {
                    AppColors.textDefault
                }
            }
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.padding(
                end = dimensionResource(2131165428)
            ),
            tint = color
        )
    }
}
