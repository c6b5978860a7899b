/*
 * Semantics block that hands its receiver straight to one helper call and adds nothing else.
 */
package app.dropdown

import o1.E_2 as SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsInitializer : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        SemanticsHelper2.d(scope)
    }
}
