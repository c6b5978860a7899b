package app.preferences.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/** Semantics block that applies [tag] to its receiver. */
class SemanticsSetter(
    val tag: String,
    val lambdaId: Int
) : (Any?) -> Unit {
    /**
     * Throws ClassCastException if the receiver is not a SemanticsPropertyReceiver.
     */
    override fun invoke(target: Any?) {
        val f = target as SemanticsPropertyReceiver
        SemanticsHelper.i(tag, f)
    }
}
