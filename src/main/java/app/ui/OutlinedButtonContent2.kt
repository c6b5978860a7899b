/*
 * Supplies the row content of an outlined button: a label drawn by ActionButton and, when
 * iconVisible is set, a trailing icon. Both use one text color, chosen from the button color and
 * the current theme.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import theme.isDarkTheme

private class OutlinedButtonContent2(
    private val color: Color,
    private val text: String,
    private val enableLabels: String,
    private val textStyle: Int,
    private val textStyleIndex: Int,
    private val iconVisible: Boolean,
    private val icon: Painter,
    private val iconDescription: String
) :
    @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Only the primary color is swapped, and only to white in dark theme; every other color
        // passes through unchanged in both themes.
        val textColor = if (color == AppColors.Primary) {
            if (isDarkTheme()) AppColors.White else color
        } else {
            color
        }
        ActionButton(
            textColor,
            text,
            label = enableLabels,
            textStyle = textStyle,
            textStyleIndex = textStyleIndex
        )
        if (iconVisible) {
            // align comes from RowScope, so the scope is entered explicitly to center the icon box
            // vertically in the row before top padding is added.
            val modifier = with(scope) { Modifier.align(Alignment.CenterVertically) }
                .padding(top = dimensionResource(id = 2131165964))

            Box(modifier) {
                // The icon shares the label's color and gets start padding to keep it apart from
                // the text.
                IconLabel(
                    textColor,
                    icon,
                    Modifier.padding(start = dimensionResource(id = 2131165398)),
                    null,
                    iconDescription
                )
            }
        }
    }
}
