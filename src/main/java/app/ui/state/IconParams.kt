package app.ui.state

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

class IconParams {
    var color: Color = Color.Unspecified
    /**
     * This is lateinit. Reading it before setPainter throws UninitializedPropertyAccessException.
     */
    @set:JvmName("assignPainter") lateinit var painter: Painter
    @set:JvmName("assignContentDescription") var contentDescription: String = ""
    @set:JvmName("assignModifier") var modifier: Modifier = Modifier

    /** The icon's tint: [color] under the name that the icon callers use. */
    var tint: Color
        get() = color
        set(value) {
            color = value
        }

    fun setPainter(painter: Painter) {
        this.painter = painter
    }

    fun setContentDescription(contentDescription: String) {
        this.contentDescription = contentDescription
    }

    fun setModifier(modifier: Modifier) {
        this.modifier = modifier
    }

    /** Builder forms of the setters, as the icon callers write them: `icon.painter(x)`. */
    fun painter(painter: Painter) = setPainter(painter)

    fun modifier(modifier: Modifier) = setModifier(modifier)

    fun contentDescription(contentDescription: String) = setContentDescription(contentDescription)
}

/** Builds the icon's parameters in a block: `iconParams { painter(x); tint = y }`. */
inline fun iconParams(block: IconParams.() -> Unit): IconParams = IconParams().apply(block)
