package app.claims.holddate

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.semantics.SemanticsHelper

class SemanticsTagLambda(private val label: String, private val mode: Int) :
    (SemanticsPropertyReceiver) -> Unit {
    /**
     * The mode is stored but never used.
     */
    override operator fun invoke(p1: SemanticsPropertyReceiver) {
        SemanticsHelper.setTag(label, p1)
    }

}
