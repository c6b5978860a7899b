package app.preferences.ui

import o1.E_2 as SemanticsMarkers
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Ignores any tag and only marks the receiver.
 */
class SemanticsMarker : Function1<SemanticsScope, Unit> {

    override fun invoke(semantics: SemanticsScope) {
        SemanticsMarkers.d(semantics)
    }
}
