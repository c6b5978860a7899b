/*
 * Draws the filter options inside a flat, bordered card whose rows come from CardItemsContent,
 * using the same items and toggle callback. Corner radius and horizontal padding arrive as State
 * and are read during composition, so each animation frame recomposes with the current values.
 * Content extends AnimatedVisibilityScope, so it can only be called inside AnimatedVisibility
 * content.
 */
package app.filters

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.filter.FilterType
import app.ui.theme2.AppColors
import theme.isDarkTheme

class AnimatedCardVisibilityContent(
    val cornerRadius: State<Dp>,
    val horizontalPadding: State<Dp>,
    val items: List<FilterType>,
    val onToggle: (String, Boolean) -> Unit
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        val shape = RoundedCornerShape(cornerRadius.value)
        // The same animated value pads both the start and the end.
        val modifier = Modifier.padding(start = horizontalPadding.value, end = horizontalPadding.value)
        val borderWidth = dimensionResource(2131165278)
        // The border uses Outline in dark theme and Highlight otherwise.
        val border = BorderStroke(borderWidth, if (isDarkTheme()) AppColors.Outline else AppColors.Highlight)
        Card(
            modifier = modifier,
            shape = shape,
            colors = colors,
            elevation = CardDefaults.cardElevation(0.dp),
            border = border
        ) {
            with(CardItemsContent(items, onToggle)) { Content() }
        }
    }
}
