/*
 * Draws a selection-status icon with a matching label string, both switched by the isSelected
 * state, in a tone chosen for light or dark theme.
 */
package createclaim.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import icons.SelectedIcon
import icons.UnselectedIcon
import labels.GroupedStrings
import palette.Tones
import resources.Dimensions
import androidx.compose.runtime.MutableState
import theme.DarkThemeChecker
import kotlin.Unit

class EligibilityStatusLabel(
    val isSelected: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        var composer = composer
        // When the low two bits of changed equal 2 and the composer is skipping, nothing is
        // redrawn and the earlier output is kept.
        if (changed and 3 == 2 && composer!!.skipping) {
            composer!!.skipToGroupEnd()
        } else {
            val testTag = AddressComposables.BASE_TAG
            val it = isSelected
            val value = if (it.value) {
                SelectedIcon.vector()
            } else {
                UnselectedIcon.vector()
            }
            val groupKey: Int
            val stringId: Int
            // Each selection state reads its string under its own group key, so flipping
            // isSelected replaces the group instead of reusing the other state's slot.
            if (it.value) {
                groupKey = 1523520120
                stringId = 2131821606
            } else {
                groupKey = 1523522230
                stringId = 2131821608
            }
            val slotString = GroupedStrings.readSlotString(
                composer,
                groupKey,
                stringId,
                composer
            )
            val numberPickerDividerHeight = if (DarkThemeChecker.isDark(composer!!)) {
                Tones.iconToneDark
            } else {
                Tones.iconToneLight
            }
            // P3_2.b receives the chosen icon vector, the resolved string, a modifier from D0_2.j
            // built around one resolved dimension, and the theme tone.
            androidx.compose.material3.P3_2.b(
                value,
                slotString,
                androidx.compose.foundation.layout.D0_2.j(
                    Modifier,
                    0.0f,
                    0.0f,
                    Dimensions.resolve(composer, 2131165428),
                    0.0f,
                    11
                ),
                numberPickerDividerHeight,
                composer,
                0,
                0
            )
        }
    }
}
