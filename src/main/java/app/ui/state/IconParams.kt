package app.ui.state

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import graphics.Painter

class IconParams {
    var color: Color = Color.i
    /**
     * This is lateinit. Reading it before setPainter throws UninitializedPropertyAccessException.
     */
    private lateinit var painter: Painter
    private var contentDescription: String = ""
    private var modifier: Modifier = Modifier

    fun setPainter(painter: Painter) {
        this.painter = painter
    }

    fun setContentDescription(contentDescription: String) {
        this.contentDescription = contentDescription
    }

    fun setModifier(modifier: Modifier) {
        this.modifier = modifier
    }
}
