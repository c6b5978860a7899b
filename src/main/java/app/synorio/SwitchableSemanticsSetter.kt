/*
 * A semantics lambda that calls E_2.i with the held tag and the receiving semantics scope.
 */
package app.synorio

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SwitchableSemanticsSetter(
    private val tag: String,
    private val kind: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        // Both branches make the identical call, so kind does not change the result.
        when (this.kind) {
            0 -> E_2.i(this.tag, semanticsScope)
            else -> E_2.i(this.tag, semanticsScope)
        }
    }
}
