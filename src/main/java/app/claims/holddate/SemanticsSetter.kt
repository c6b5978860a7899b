/*
 * Function object whose branch is fixed by kind: kinds 0 to 3 all cast captured to String and the
 * argument to SemanticsPropertyReceiver and hand both to SemanticsHelper.i. Any other kind writes
 * the Int argument into the captured ShipOptionsViewModel's pendingCounter. A kind paired with the
 * wrong captured type fails with ClassCastException.
 */
package app.claims.holddate

import app.brilevik.ShipOptionsViewModel
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsSetter(
    private val captured: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> { val scope = value as SemanticsPropertyReceiver; val text = captured as String; SemanticsHelper.i(text, scope); Unit }
        1 -> { val scope = value as SemanticsPropertyReceiver; val text = captured as String; SemanticsHelper.i(text, scope); Unit }
        2 -> { val scope = value as SemanticsPropertyReceiver; val text = captured as String; SemanticsHelper.i(text, scope); Unit }
        3 -> { val scope = value as SemanticsPropertyReceiver; val text = captured as String; SemanticsHelper.i(text, scope); Unit }
        else -> { val screenState = captured as ShipOptionsViewModel; val value = value as Int; screenState.pendingCounter.intValue = value; Unit }
    }
}
