/*
 * Draws the expand/collapse arrow of a dropdown. The arrow's direction comes from the shared
 * expandedState and its tint from the highlighted flag.
 */
package createclaim.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp

internal class ToggleIconContent(
    private val expandedState: MutableState<Boolean>,
    private val highlighted: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading expandedState here makes the arrow recompose and flip whenever the menu opens or
        // closes: it points up while expanded and down otherwise.
        val toggleIcon  = if (expandedState.value) {
            Icons.Filled.KeyboardArrowUp
        } else {
            Icons.Filled.KeyboardArrowDown
        }
        // With no content description, accessibility services treat the arrow as decorative.
        Icon(
            imageVector = toggleIcon,
            modifier = Modifier.padding(end = dimensionResource(2131165428)),
            tint = if (highlighted) AppColors.highlightedIconTint else AppColors.defaultIconTint,
            contentDescription = null
        )
    }
}
