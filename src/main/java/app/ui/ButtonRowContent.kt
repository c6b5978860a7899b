/*
 * Composable content that always draws a clickable row from icon, title, subtitle and tint, then
 * adds a text action button only when actionText is set; both controls call the same onClick.
 */
package app.ui

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class ButtonRowContent(
    val icon: Painter?,
    val onClick: () -> Unit,
    val title: String,
    val subtitle: String,
    val tint: Color?,
    val actionText: String?,
    val actionLabel: String,
    val actionDescription: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        ClickableActionRow(icon, onClick, title, subtitle, tint)
        if (actionText != null) {
            TextActionButton(actionText, actionLabel, actionDescription, onClick)
        }
    }
}
