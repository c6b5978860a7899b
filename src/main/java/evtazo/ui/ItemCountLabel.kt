/*
 * Renders one of two layouts, chosen by isCompact each time it is invoked. The compact branch
 * draws text through EvtaZoWidgets.StatusRow, shifted toward the start. The other branch formats
 * count into string resource 2131821615 and shows it end-aligned in labelSmall with a
 * theme-dependent color. Each branch runs in its own replace group with a distinct key, so
 * flipping isCompact between compositions replaces one branch's content with the other's.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package evtazo.ui

import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function2
import app.ui.theme2.AppColors
import q1.s0_2
import theme.isDarkTheme
import androidx.compose.ui.text.style.TextAlign

/** Shows the text as a status row, or a formatted count label. */
class ItemCountLabel(
    val text: String,
    val count: Int,
    val isCompact: Boolean) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, i: Int) {
        // The compact branch shows text and ignores count; the other branch shows only count and
        // ignores text.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (isCompact) {
            composer.startReplaceGroup(1798357217)
            val darkTheme = isDarkTheme(composer)

            val statusIconSize = resources.DimensionResources.dimension(composer, 2131165318)
            // Negating the dimension pulls the offset toward the start. For example, a dimension
            // of 24f gives x = Dp(-24f), shifting the row 24dp toward the start, the same shift
            // MessageContent applies.
            val iconPadding = -statusIconSize

            val modifier = Modifier.offset(x = Dp(iconPadding))

            EvtaZoWidgets.StatusRow(text, darkTheme, modifier, composer, 0, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1798620128)
            // count is the only format argument; for example, count = 3 is substituted into string
            // 2131821615 as its first argument.
            val format = resources.StringResources.format(2131821615, arrayOf<Any>(count), composer)

            val modifier = V0_2.e(Modifier, 1.0f)

            val pattern = TextAlign.End

            composer.startReplaceGroup(-1969694559)
            val textStyle = (composer.consume(N7_2.a_5) as Typography).labelSmall
            composer.endReplaceGroup()

            val overrideColor = if (isDarkTheme(composer)) AppColors.textOnDark else AppColors.textOnLight
            C7_2.b(
                format,
                modifier,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                pattern,
                0L,
                0,
                false,
                0,
                0,
                null,
                s0_2.a(
                    textStyle,
                    overrideColor,
                    0L, null, null, null, 0L, null, 0, 0L, null, null,
                    16777214),
                composer,
                48,
                0,
                65020
            )
            composer.endReplaceGroup()
        }
    }
}
