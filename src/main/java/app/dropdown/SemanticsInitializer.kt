package app.dropdown

import o1.E_2 as SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Stateless semantics block that passes the scope straight to the helper.
 */
class SemanticsInitializer : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper2.d(scope)
    }
}
