/*
 * Holds a composable animated-content lambda that shows the notes field for the given shipping
 * notification state.
 */
package app.shipping

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.additionaloptions.ShippingNotificationState

class AnimatedEnterContent(val state: ShippingNotificationState) {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        NotesField(state)
    }
}
