/*
 * Row content for an outlined button: an icon label tinted AppColors.base plus a search field
 * showing title and trailingText. The enabled flag decides where the icon label sits: before the
 * field with end padding when disabled, or after it with no padding when enabled, so exactly one
 * icon label is drawn.
 */
package app.ui

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import androidx.compose.ui.text.font.FontWeight

class OutlinedButtonIconContent(
    val enabled: Boolean,
    val icon: Painter?,
    val text: String,
    val supportingText: String,
    val title: String,
    val trailingText: String
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // Unlike OutlinedButtonContent3, the tint here is fixed, with no dark theme check.
        if (!enabled) {
            IconLabel(
                tintColor = AppColors.base,
                icon = icon,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.design_default_width)),
                label = text,
                supportingText = supportingText
            );
        }
        // The search field text is always centered and uses the base color with the FontWeight.Medium font
        // weight.
        SearchField(
            name = title,
            modifier = Modifier.padding(end = dimensionResource(R.dimen.button_padding)),
            value = trailingText,
            textStyle = MaterialTheme.typography.titleMedium.copy(
                color = AppColors.base,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        );
        // Disabled rows already drew their icon label above, so they stop here and never draw it
        // twice.
        if (!enabled) return;
        IconLabel(
            tintColor = AppColors.base,
            icon = icon,
            label = text,
            supportingText = supportingText
        );
    }
}
