/*
 * Lazily builds a black-filled vector icon from one closed twelve-corner outline shaped like two
 * crossed diagonal bars, and caches it in _close.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.vector.PathRecorder
import androidx.compose.ui.graphics.vector.ImageVector

val Close: ImageVector
    get() {
        if (_close != null) {
            return _close!!
        }
        val builder = ImageVector.Builder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = SolidColor(Color.Black)
        val path = PathRecorder()
        // The corners alternate between bar ends 1.41 units in from the 5 and 19 edges and inner
        // notches 1.41 units from the centre (12, 12).
        path.moveTo(19.0f, 6.41f)
        path.lineTo(17.59f, 5.0f)
        path.lineTo(12.0f, 10.59f)
        path.lineTo(6.41f, 5.0f)
        path.lineTo(5.0f, 6.41f)
        path.lineTo(10.59f, 12.0f)
        path.lineTo(5.0f, 17.59f)
        path.lineTo(6.41f, 19.0f)
        path.lineTo(12.0f, 13.41f)
        path.lineTo(17.59f, 19.0f)
        path.lineTo(19.0f, 17.59f)
        path.lineTo(13.41f, 12.0f)
        path.close()
        ImageVector.Builder.addPath(builder, path.nodes, fill)
        _close = builder.build()
        return _close!!
    }

var _close: ImageVector? = null
