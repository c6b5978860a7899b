/*
 * A semantics lambda that passes its held tag and the receiving semantics scope to E_2.i.
 */
package app.synorio

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TagSemanticsSetter(
    private val tag: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        E_2.i(this.tag, semanticsScope)
    }
}
