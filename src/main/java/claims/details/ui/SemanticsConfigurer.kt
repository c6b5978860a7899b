/*
 * Semantics lambda that hands the receiver it is given to o1.E_2.d and does nothing else.
 */
package claims.details.ui

import kotlin.jvm.functions.Function1

class SemanticsConfigurer : Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsScope: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        o1.E_2.d(semanticsScope)
    }
}
