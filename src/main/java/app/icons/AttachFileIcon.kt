/*
 * Lazily builds a filled vector icon whose one closed outline forms three nested U-shaped loops,
 * and caches it in _attachFile. The getter returns the cached vector when it is set. Otherwise it
 * records path commands, adds their nodes with a black fill to the builder, then stores and
 * returns the result.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.vector.PathCommand
import app.vector.PathRecorder
import androidx.compose.ui.graphics.vector.ImageVector

val AttachFile: ImageVector
    get() {
        if (_attachFile != null) {
            return _attachFile!!
        }
        val builder = ImageVector.Builder("Filled.AttachFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = SolidColor(Color.Black)
        val path = PathRecorder()
        // Each stroke is 1.5 units wide: the outline runs down at x 16.5 and comes back up at x
        // 18, and the final -1.5 step closes at the start point (16.5, 6).
        path.moveTo(16.5f, 6.0f)
        path.verticalLineToRelative(11.5f)
        path.curveToRelative(0.0f, 2.21f, - 1.79f, 4.0f, - 4.0f, 4.0f)
        path.reflectiveCurveToRelative(- 4.0f, - 1.79f, - 4.0f, - 4.0f)
        path.verticalLineTo(5.0f)
        path.curveToRelative(0.0f, -1.38f, 1.12f, - 2.5f, 2.5f, - 2.5f)
        path.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f)
        path.verticalLineToRelative(10.5f)
        path.curveToRelative(0.0f, 0.55f, - 0.45f, 1.0f, - 1.0f, 1.0f)
        path.reflectiveCurveToRelative(- 1.0f, - 0.45f, - 1.0f, - 1.0f)
        path.verticalLineTo(6.0f)
        path.nodes.add(PathCommand.HorizontalTo(10.0f))
        path.verticalLineToRelative(9.5f)
        path.curveToRelative(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f)
        path.reflectiveCurveToRelative(2.5f, - 1.12f, 2.5f, - 2.5f)
        path.verticalLineTo(5.0f)
        path.curveToRelative(0.0f, - 2.21f, - 1.79f, - 4.0f, - 4.0f, - 4.0f)
        path.reflectiveCurveTo(7.0f, 2.79f, 7.0f, 5.0f)
        path.verticalLineToRelative(12.5f)
        path.curveToRelative(0.0f, 3.04f, 2.46f, 5.5f, 5.5f, 5.5f)
        path.reflectiveCurveToRelative(5.5f, - 2.46f, 5.5f, - 5.5f)
        path.verticalLineTo(6.0f)
        path.horizontalLineToRelative(- 1.5f)
        path.close()
        ImageVector.Builder.addPath(builder, path.nodes, fill)
        _attachFile = builder.build()
        return _attachFile!!
    }

/**
 * Setting this back to null makes the next read rebuild the icon.
 */
var _attachFile: ImageVector? = null
