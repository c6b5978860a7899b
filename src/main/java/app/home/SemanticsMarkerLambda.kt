package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block that adds a single fixed marker to the receiving scope and sets nothing else.
 */
class SemanticsMarkerLambda : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        o1.F_2.a(semanticsScope)
    }
}
