package app.support

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class BannerShapeFactory : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        val w = size.width
        val h = size.height
        // Curve from the top-right corner back to the bottom-left corner
        val cx = size.center
        path.moveTo(0f, 0f)
        path.lineTo(w, 0f) // top line
        // Both control points lie outside the bounds, so the curve bulges past the right and
        // bottom edges. For example, 100x50 gives control points (200,100) and (150,25).
        path.cubicTo(
            w * 2, h * 2, // first control point (exaggerated curve)
            cx.x * 3, cx.y, // second control point
            0f, h // end
        )
        return Outline.Generic(path)
    }
}
