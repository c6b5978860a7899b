/*
 * Holds an icon row's painter and modifier, settable through the setters or by assignment; label
 * is always empty and read-only.
 */
package app.ui.state

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class IconRowBuilder {
    val label: String = ""
    /**
     * Reading it before any assignment throws UninitializedPropertyAccessException.
     */
    @set:JvmName("assignPainter") lateinit var painter: Painter
    @set:JvmName("assignModifier") var modifier: Modifier = Modifier

    fun setPainter(painter: Painter) {
        this.painter = painter
    }

    fun setModifier(modifier: Modifier) {
        this.modifier = modifier
    }
}
