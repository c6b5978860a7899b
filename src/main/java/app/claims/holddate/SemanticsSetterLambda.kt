package app.claims.holddate

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.semantics.SemanticsHelper

class SemanticsSetterLambda(private val label: String, private val mode: Int) :
    (SemanticsPropertyReceiver) -> Unit {
    /**
     * The mode argument is ignored.
     */
    override operator fun invoke(p1: SemanticsPropertyReceiver) {
        SemanticsHelper.setTag(label, p1)
    }

}
