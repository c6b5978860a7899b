/*
 * Runs on each layout callback, converting the element's pixel width to dp through the density
 * scope and storing it, wrapped in a PreferenceLabel, into the shared size state.
 */
package app.ship.ui

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableState
import units.DensityScope
import units.PreferenceLabel

class AppComposeRoot(
    private val density: DensityScope,
    private val sizeState: MutableState
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(p1: LayoutCoordinates) {
        val width = p1.size.width
        val dp = density.toDp(width)
        val preferenceLabel = PreferenceLabel(dp)
        sizeState.setValue(preferenceLabel)
    }
}
