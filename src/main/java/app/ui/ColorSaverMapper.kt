/*
 * Kind 0 marks a semantics node as a heading. Any other kind rebuilds a Shadow from a saved list
 * of color, offset and blur radius, in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.Saver

class ColorSaverMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as SemanticsPropertyReceiver).heading()
            else -> (p1 as List<Any>).let { l ->
                val savedColor = l[0]
                // A saved false stands for an unspecified color
                val color = (if (savedColor != null) {
                    // An Int is read as packed ARGB, so 0xFF0000FF.toInt() restores opaque blue. A
                    // null entry fails at the !! below.
                    if (savedColor == false) Color.Unspecified else Color(savedColor as Int)
                } else null)!!
                val savedOffset = l[1]
                // The offset entry is restored through Offset's own saver, and a null entry fails
                // at the !!.
                val offset = (if (savedOffset != null) Offset.Saver.restore(savedOffset) as Offset else null)!!
                // The blur entry must be a non-null Float.
                val blur = (l[2] as Float?)!!
                (Shadow(color = color, offset = offset, blurRadius = blur))
            }
        }
    }
}
