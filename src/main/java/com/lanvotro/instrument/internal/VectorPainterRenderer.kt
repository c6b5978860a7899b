package com.lanvotro.instrument.internal

import android.graphics.Bitmap
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Draws a VectorPainter into a bitmap at its intrinsic size; a painter's content id is its
 * identity, so one painter is rendered once and shared.
 */
class VectorPainterRenderer {
    fun contentId(painter: VectorPainter): Int = System.identityHashCode(painter)

    companion object {
        @JvmStatic
        fun render(density: Density, layoutDirection: LayoutDirection, painter: VectorPainter): Bitmap? {
            val size = painter.intrinsicSize
            if (size.isUnspecified || size.width < 1f || size.height < 1f) return null
            val bitmap = Bitmap.createBitmap(size.width.toInt(), size.height.toInt(), Bitmap.Config.ARGB_8888)
            CanvasDrawScope().draw(density, layoutDirection, Canvas(android.graphics.Canvas(bitmap)), size) {
                with(painter) { draw(size) }
            }
            return bitmap
        }
    }
}
