/*
 * Draws an icon for a checkbox row from two inputs: the observed checkedState and the selected
 * flag. The checked icon and its label appear only when both are true. Any other mix gives the
 * unchecked icon and label. The tint depends only on selected and on the dark-theme check.
 */
package createclaim.ui

import androidx.compose.foundation.layout.D0_2
import androidx.compose.material3.P3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.address.SlotStringReader
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import icons.CheckedIcon
import icons.UncheckedIcon
import resources.DimensionResources
import androidx.compose.runtime.MutableState
class CheckboxRowContent(
    val checkedState: MutableState<Boolean>,
    val selected: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer may skip, the whole body is
        // skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = checkedState
            val checked: Boolean = state.value
            val enabled = selected
            val painter = if (checked && enabled) CheckedIcon.get() else UncheckedIcon.get()
            val groupKey: Int
            val labelRes: Int
            // Same condition as the icon choice. For example, checked true with selected false
            // gives the unchecked icon, the unchecked label and a faded tint.
            if (state.value && enabled) {
                groupKey = -555665842
                labelRes = 2131821606
            } else {
                groupKey = -555663764
                labelRes = 2131821608
            }
            // Each branch passes its own group key, so the string read sits in a distinct group
            // per state.
            val contentDescription = SlotStringReader.readSlotString(
                composer,
                groupKey,
                labelRes,
                composer
            )
            // Tint is faded when the row is not selected
            val tint = if (!enabled) {
                composer.startReplaceGroup(-555658042)
                // The faded tint is the theme's neutral color at alpha 0.4. Dark theme picks
                // neutralDark.
                val faded = (if (DarkThemeChecker.isDarkTheme(composer)) AppColors.neutralDark else AppColors.neutral).copy(alpha = 0.4f)
                composer.endReplaceGroup()
                faded
            } else {
                composer.startReplaceGroup(-555656351)
                val full = if (DarkThemeChecker.isDarkTheme(composer)) AppColors.neutralDark else AppColors.neutral
                composer.endReplaceGroup()
                full
            }
            P3_2.b(
                painter,
                contentDescription,
                D0_2.j(Modifier, 0.0f, 0.0f, DimensionResources.dimension(composer, 2131165428), 0.0f, 11),
                tint,
                composer,
                0,
                0
            )
        }
    }
}
