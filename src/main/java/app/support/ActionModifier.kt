/*
 * Makes a Compose element clickable with no visual indication and with tag as the click's
 * accessibility label; action() is a member extension, so callers use it inside an
 * ActionModifier's scope.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

class ActionModifier(val tag: String, val onClick: () -> Unit) {

    /**
     * composed gives each element its own remembered interaction source, and the click lambda is
     * remembered keyed on onClick, so recomposition keeps both until onClick changes.
     */
    fun Modifier.action() = composed {
        clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClickLabel = tag,
            onClick = remember(onClick) { { onClick() } }
        )
    }
}
