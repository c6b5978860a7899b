package app.preferences.ui

import semantics.SemanticsMarkers
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Ignores any tag and only marks the receiver.
 */
class SemanticsMarker : Function1<SemanticsScope, Unit> {

    override fun invoke(semantics: SemanticsScope) {
        SemanticsMarkers.mark(semantics)
    }
}
