/*
 * This function object, used as a remembered semantics block, sends its text and receiver to
 * SemanticsHelper.i for every kind value.
 */
package app.ui.address

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsSetter(
    val text: String,
    val kind: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> SemanticsHelper.i(text, semantics)
            else -> SemanticsHelper.i(text, semantics)
        }
    }
}
