package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import kotlin.Unit

/**
 * No semantics are added.
 */
class BooleanLambda : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) {
    }
}
/**
 * The selection value is ignored.
 */
class BooleanLambda2 : Function1<Boolean, Unit> {
    override fun invoke(selected: Boolean) {
    }
}
