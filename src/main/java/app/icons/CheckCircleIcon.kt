/*
 * Lazily builds a black-filled vector icon from two closed subpaths, a circle and a check-shaped
 * outline inside it, and caches it in _checkCircle.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.vector.PathCommand
import app.vector.PathRecorder
import androidx.compose.ui.graphics.vector.ImageVector

val CheckCircle: ImageVector
    get() {
        if (_checkCircle != null) {
            return _checkCircle!!
        }
        val builder = ImageVector.Builder("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = SolidColor(Color.Black)
        val path = PathRecorder()
        // Four curve segments pass through (2, 12), (12, 22) and (22, 12) and return to (12, 2),
        // tracing a circle of radius 10 centred at (12, 12).
        path.moveTo(12.0f, 2.0f)
        path.nodes.add(PathCommand.CurveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
        path.reflectiveCurveToRelative(4.48f, 10.0f,10.0f, 10.0f)
        path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
        path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
        path.close()
        // The check outline has corners at (10, 17), (5, 12), (6.41, 10.59), (10, 14.17), (17.59,
        // 6.58) and (19, 8).
        path.moveTo(10.0f, 17.0f)
        path.lineToRelative(-5.0f, -5.0f)
        path.lineToRelative(1.41f, -1.41f)
        path.lineTo(10.0f, 14.17f)
        path.lineToRelative(7.59f, -7.59f)
        path.lineTo(19.0f, 8.0f)
        path.lineToRelative(-9.0f, 9.0f)
        path.close()
        ImageVector.Builder.addPath(builder, path.nodes, fill)
        _checkCircle = builder.build()
        return _checkCircle!!
    }

var _checkCircle: ImageVector? = null
