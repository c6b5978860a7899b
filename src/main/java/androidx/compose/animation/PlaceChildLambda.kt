package androidx.compose.animation

import androidx.compose.ui.layout.Placeable

// Places the wrapped placeable at the origin of the layout.
internal class PlaceChildLambda(val placeable: Placeable) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        // place is called inside the placement scope, which it requires.
        with(p1) {
            placeable.place(0, 0)
        }
    }
}
