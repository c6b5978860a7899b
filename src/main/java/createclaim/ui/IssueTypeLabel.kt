/*
 * Renders an issue type's text in the theme's titleMedium style, bold when it matches the selected
 * type, with a tone chosen for light or dark theme.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package createclaim.ui

import androidx.compose.runtime.Composer
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import androidx.compose.ui.text.font.FontWeight
import palette.Tones
import theme.DarkThemeChecker
import q1.s0_2 as TextStyles
import kotlin.Unit

class IssueTypeLabel(
    val text: String,
    val selectedType: IssueType?,
    val currentType: IssueType?
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        var composer = composer
        // Unchanged input and a skipping composer keep the earlier output and skip the body.
        if (changed and 3 == 2 && composer!!.skipping) {
            composer!!.skipToGroupEnd()
        } else {
            // The Typography is read from a composition local inside its own replace group; the
            // cast assumes that local holds a Typography.
            composer.startReplaceGroup(-1969694559)
            val input = androidx.compose.material3.N7_2.a_5
            val consumedState = composer.consume(input)
            val props = consumedState as androidx.compose.material3.Typography
            composer.endReplaceGroup()
            val spanStyle = props.titleMedium
            val variable2 = if (DarkThemeChecker.isDark(composer)) {
                Tones.lightTone
            } else {
                Tones.darkTone
            }
            // Plain equality, so when both types are null the label is bold too.
            val fontWeight = if (selectedType == currentType) {
                FontWeight.Bold
            } else {
                FontWeight.Normal
            }
            // TextStyles.a derives the final style from titleMedium, the tone and the weight, and
            // C7_2.b then draws text with it.
            val text4 = TextStyles.a(
                spanStyle,
                variable2,
                0L,
                fontWeight,
                null,
                null,
                0L,
                null,
                0,
                0L,
                null,
                null,
                16777210
            )
            androidx.compose.material3.C7_2.b(
                text,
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
                text4,
                composer,
                0,
                0,
                65534
            )
        }
    }
}
