package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.semantics.SemanticsHelper

/**
 * Holds no state. p1 must be a SemanticsPropertyReceiver or the cast throws.
 */
class SemanticsBlockLambda : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        SemanticsHelper.applyDefaultSemantics(p1 as SemanticsPropertyReceiver)
    }
}
