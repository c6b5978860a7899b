/*
 * Forwards each semantics receiver it is invoked with to the aliased helper's d, keeping no state.
 */
package app.preferences.ui

import o1.E_2 as SemanticsMarkers
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsMarker : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        SemanticsMarkers.d(semantics)
    }
}
