package app.camera.scan

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Lambdas used by the scan screen: a Canvas draw block that outlines the whole canvas
 * with a 2 dp stroke, and a Boolean callback that ignores its value.
 */
object CanvasDrawer {

    /**
     * A Stroke is centred on the rect edge, so half of the 2 dp width falls outside the canvas
     * bounds.
     */
    val drawFrameOverlay: DrawScope.() -> Unit = {
        val strokeWidth = 2.dp.toPx()
        drawRect(
            color = Color.White,
            style = Stroke(
                width = strokeWidth,
                miter = strokeWidth,
                cap = StrokeCap.Square
            )
        )
    }

    /**
     * No-op callback for places that require a Boolean listener.
     */
    val ignoreBoolean: (Boolean) -> Unit = { }
}
