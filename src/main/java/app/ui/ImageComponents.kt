package app.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** The images the screens draw from a painter they already hold (the tutorial's pages). */
object ImageComponents {
    /** Draws [painter] with [contentDescription] for screen readers. */
    @Composable
    fun PainterImage(painter: Painter, contentDescription: String?, modifier: Modifier) {
        Image(painter = painter, contentDescription = contentDescription, modifier = modifier)
    }
}
