/*
 * Orders pairs by the straight-line distance from their Rect's center to a fixed point, nearest
 * first, ignoring the pair's first component.
 */
package barcode2

import android.graphics.Rect
import kotlin.math.sqrt

class CenterDistanceComparator(
    private val centerX: Float,
    private val centerY: Float,
) : Comparator<kotlin.Pair<*, Rect>> {
    override fun compare(o1: kotlin.Pair<*, Rect>, o2: kotlin.Pair<*, Rect>): Int {
        val leftBox = o1.second
        val leftDx = leftBox.centerX() - centerX
        val leftDy = leftBox.centerY() - centerY
        val leftDistance = sqrt(leftDx * leftDx + leftDy * leftDy)
        val rightBox = o2.second
        val rightDx = rightBox.centerX() - centerX
        val rightDy = rightBox.centerY() - centerY
        val rightDistance = sqrt(rightDx * rightDx + rightDy * rightDy)
        // For a point at (100, 100), a box centered at (103, 104) is 5 away and one at (90, 100)
        // is 10 away, so the first sorts earlier.
        return compareValues(leftDistance, rightDistance)
    }
}
