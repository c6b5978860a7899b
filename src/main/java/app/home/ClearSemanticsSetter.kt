package app.home

import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope

class ClearSemanticsSetter(val kind: Int) : (SemanticsScope) -> Unit {
    override fun invoke(receiver: SemanticsScope) {
        when (kind) {
            // Kind 0 applies a marker. Every other kind leaves the semantics unchanged.
            0 -> SemanticsHelper.applyMarker(receiver)
            else -> {}
        }
    }
}
