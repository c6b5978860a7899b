package app.payment.charges

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Casts p1 to SemanticsPropertyReceiver and passes it to E_2.d; always returns Unit.
 */
class SemanticsLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as SemanticsPropertyReceiver
        E_2.d(receiver)
        return Unit
    }
}
