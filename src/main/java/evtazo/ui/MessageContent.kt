package evtazo.ui

import androidx.compose.foundation.layout.u0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import theme.isDarkTheme

/**
 * Shows the message in a status row pulled left by one icon width.
 */
class MessageContent(
    val message: String) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val darkTheme = isDarkTheme(composer)

            val iconSize = resources.DimensionResources.dimension(composer, 2131165318)
            // The negative start offset equal to the icon size lines the row's text up with
            // content that has no icon.
            val iconPadding = -iconSize

            val iconPaddingTop = 0.0f

            val modifier = u0_2.c(Modifier, iconPadding, iconPaddingTop, 2)

            EvtaZoWidgets.StatusRow(message, darkTheme, modifier, composer, 0, 0)
        }
    }
}
