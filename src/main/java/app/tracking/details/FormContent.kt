/*
 * Semantics lambda that passes its text and receiver to E_2.i; every branch value makes the
 * identical call, so branch never changes the outcome.
 */
package app.tracking.details

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class FormContent(val text: String, val branch: Int) : (SemanticsPropertyReceiver) -> Unit {

    override operator fun invoke(scope: SemanticsPropertyReceiver) {
        when (branch) {
            0    ->  E_2.i(text, scope)
            1   ->  E_2.i(text, scope)
            2     ->  E_2.i(text, scope)
            else ->  E_2.i(text, scope)
        }
    }
}
