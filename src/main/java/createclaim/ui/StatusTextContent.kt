/*
 * Shows one localized status string in the titleSmall style. Its color is chosen from the two
 * flags, highlighted and enabled, and recomposition is skipped when the composer allows it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package createclaim.ui

import androidx.compose.material3.C7_2
import androidx.compose.material3.N7_2
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import app.ui.theme2.AppColors
import resources.StringResources
import text.TextAppearance

class StatusTextContent(
    val highlighted: Boolean,
    val enabled: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer may skip, the text is not
        // re-emitted.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val value = StringResources.get(composer, 2131821627)
            composer.startReplaceGroup(-1969694559)
            val typography = composer.consume(N7_2.a_5) as Typography
            composer.endReplaceGroup()
            val style = typography.titleSmall
            // Highlighted gives highlight, or highlightDisabled when disabled. Otherwise enabled
            // gives textPrimary and disabled gives neutral. For example, highlighted false with
            // enabled false gives neutral.
            val color = if (highlighted) {
                if (enabled) AppColors.highlight else AppColors.highlightDisabled
            } else {
                if (enabled) AppColors.textPrimary else AppColors.neutral
            }
            // The color is applied through a copy of titleSmall passed as the style, while the
            // direct color argument stays 0L.
            C7_2.b(
                value,
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TextAppearance.copy(style, color, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                composer,
                0,
                0,
                65534
            )
        }
    }
}
