/*
 * Draws a filled button's row content: a StyledText, then an IconLabel inside a Box, both tinted
 * with the theme's primary color. Callers pass their RowScope to invoke so that the Box can be
 * centred vertically in that row.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors

class FilledButtonContent(
    private val label: String,
    private val description: String,
    private val iconResId: Int,
    private val iconSizeResId: Int,
    private val textStyle: Painter,
    private val title: String,
    private val subtitle: String
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Read once so the text and the icon label share one color.
        val sharedColor = AppColors.primary
        StyledText(sharedColor, label, null, description, iconResId, iconSizeResId)
        // align is a RowScope extension, so with(scope) brings it in from the caller's row; the
        // top padding then moves the Box below the row's centre line.
        Box(
            modifier = with(scope) { Modifier.align(androidx.compose.ui.Alignment.CenterVertically) }
                .padding(top = dimensionResource(R.dimen.padding_0_75)),
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {
            IconLabel(
                sharedColor,
                textStyle,
                Modifier.padding(start = dimensionResource(R.dimen.padding_0_125)),
                title,
                subtitle
            )
        }
    }
}
