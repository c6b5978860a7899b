/*
 * Row content for an outlined button: a label with an icon plus a trailing styled label. The
 * enabled flag only moves the icon label, which comes before the trailing label with end padding
 * when disabled and after it without padding when enabled. Every tint follows the same rule:
 * AppColors.base becomes AppColors.baseDark in dark theme, and any other contentColor is used as
 * given.
 */
package app.ui

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import theme.DarkThemeChecker
import app.ui.theme2.AppColors

class OutlinedButtonContent3(
    val enabled: Boolean,
    val contentColor: Color,
    val icon: Painter?,
    val label: String,
    val supportingText: String,
    val trailingLabel: String,
    val trailingSupportingText: String,
    val maxLines: Int,
    val overflow: Int
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        if (!enabled) {
            // Dark theme is checked only when contentColor equals AppColors.base; e.g. a red
            // contentColor stays red in either theme.
            val resolvedColor = if (contentColor == AppColors.base) {
                if (DarkThemeChecker.isDark(composer)) AppColors.baseDark else AppColors.base
            } else {
                contentColor
            }
            IconLabel(
                tintColor = resolvedColor,
                icon = icon,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.design_default_width)),
                label = label,
                supportingText = supportingText
            )
        }

        val trailingColor = if (contentColor == AppColors.base) {
            if (DarkThemeChecker.isDark(composer)) AppColors.baseDark else AppColors.base
        } else {
            contentColor
        }
        // Drawn in every case, between the two possible icon label positions; maxLines and
        // overflow are passed through unchanged.
        styledLabel(
            color = trailingColor,
            name = trailingLabel,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.button_padding)),
            value = trailingSupportingText,
            maxLines = maxLines,
            overflow = overflow
        )

        if (!enabled) return

        val finalColor = if (contentColor != AppColors.base) {
            contentColor
        } else {
            if (DarkThemeChecker.isDark(composer)) AppColors.baseDark else AppColors.base
        }
        IconLabel(
            tintColor = finalColor,
            icon = icon,
            label = label,
            supportingText = supportingText
        )
    }
}
