/*
 * Records a layout node's bounds, in root coordinates, into a snapshot-state map under a fixed
 * key, so any composable reading that map sees the latest position and size.
 */
package app.ui2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class BoundsRecorder(
    val boundsMap: SnapshotStateMap<Int, Rect>,
    val key: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        // Replaces any earlier rect for this key; for example a 100×40 node at (10, 20) is stored
        // as Rect(10, 20, 110, 60).
        boundsMap.put(
            key,
            Rect(
                offset = coords.positionInRoot(),
                size = Size(coords.size.width.toFloat(), coords.size.height.toFloat()),
            )
        )
    }
}
