package app.home

import app.semantics.SemanticsFlags
import app.semantics.SemanticsScope

class MergeSemanticsSetter : (SemanticsScope) -> Unit {
    override fun invoke(receiver: SemanticsScope) {
        // Applies the flag that SemanticsFlags.mark sets on the receiver.
        SemanticsFlags.mark(receiver)
    }
}
