/*
 * Shows message in EvtaZoWidgets.StatusRow with the current dark-theme flag, offset toward the
 * start by the negated dimension 2131165318, which is the same placement as the compact branch of
 * ItemCountLabel. It skips only when the low two bits of changed are 2 and the composer is
 * skipping.
 */
package evtazo.ui

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function2
import theme.isDarkTheme

class MessageContent(
    val message: String) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val darkTheme = isDarkTheme(composer)

            val iconSize = resources.DimensionResources.dimension(composer, 2131165318)
            val iconPadding = -iconSize

            val modifier = Modifier.offset(x = Dp(iconPadding))

            EvtaZoWidgets.StatusRow(message, darkTheme, modifier, composer, 0, 0)
        }
    }
}
