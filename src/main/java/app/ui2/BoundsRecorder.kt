package app.ui2

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.LayoutCoordinates
import P0.BoundsMap
import T0.ItemBoundsFactory

/**
 * Records an item's layout bounds in the map under a fixed key.
 */
internal class BoundsRecorder(
    val boundsMap: BoundsMap,
    val key: Int,
) : (LayoutCoordinates) -> Unit {
    /**
     * Each layout pass replaces the entry for this key with the current position and pixel size.
     */
    override fun invoke(coords: LayoutCoordinates) {
        boundsMap.put(
            key = key,
            bounds = ItemBoundsFactory.create(
                topLeft = coords.positionInRoot().packedValue,
                size = Size(coords.size.width.toFloat(), coords.size.height.toFloat()),
            )
        )
    }
}
