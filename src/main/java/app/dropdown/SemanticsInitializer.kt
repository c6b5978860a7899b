package app.dropdown

import semantics.SemanticsHelper2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Stateless semantics block that passes the scope straight to the helper.
 */
class SemanticsInitializer : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
        SemanticsHelper2.initialize(scope)
    }
}
