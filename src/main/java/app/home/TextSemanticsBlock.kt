/*
 * A semantics callback that holds a text and a type and, when invoked, passes the text and the
 * receiver to the imported helper.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2 as SemanticsHelper

class TextSemanticsBlock(
    private val text: String,
    private val type: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(sem: SemanticsPropertyReceiver) {
        when (this.type) {
            0 -> SemanticsHelper.i(this.text, sem)
            else -> SemanticsHelper.i(this.text, sem)
        }
    }
}
