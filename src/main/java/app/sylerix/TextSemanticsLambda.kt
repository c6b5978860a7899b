/*
 * Passes the fixed text and each scope it is given to SemanticsHelper.i.
 */
package app.sylerix

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TextSemanticsLambda(val text: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper.i(text, scope)
    }
}
