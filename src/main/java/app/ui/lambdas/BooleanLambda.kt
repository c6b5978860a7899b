/*
 * Two function objects that do nothing when invoked: one takes a semantics receiver and the other
 * takes a Boolean.
 */
package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit

class BooleanLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
    }
}
class BooleanLambda2 : Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
    }
}
