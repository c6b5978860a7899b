/*
 * Recomputes a text range as if the characters covered by delta were removed. Ranges after delta
 * shift left, overlapping ranges are trimmed, and a range inside delta collapses to delta's start.
 */
package app.support

import androidx.compose.ui.text.TextRange

object TextRangeUtil {
    fun intersect(range: TextRange, delta: TextRange): TextRange {
        val start = range.min
        val end = range.max
        return when {
            // Handles overlap. For example, range (2,6) with delta (4,9) is cut to (2,4), and
            // range (4,9) with delta (2,6) becomes (2,5).
            delta.min < range.max && range.min < delta.max -> when {
                delta.contains(range) -> {
                    val d = delta.min
                    TextRange(d, d)
                }
                range.contains(delta) -> {
                    val shift = delta.length
                    TextRange(start, end - shift)
                }
                start >= delta.max || delta.min > start -> TextRange(start, delta.min)
                else -> TextRange(delta.min, end - delta.length)
            }
            else -> {
                // Delta lies wholly before the range here: range (5,8) with delta (1,3) gives
                // (3,6). A delta after the range leaves it unchanged.
                if (end > delta.min) {
                    val shift = delta.length
                    TextRange(start - shift, end - shift)
                } else {
                    TextRange(start, end)
                }
            }
        }
    }
    /**
     * Mutable fields on the singleton, shared by every caller and not used by intersect.
     */
    var value: String = ""
    var enabled: Boolean = false
}
