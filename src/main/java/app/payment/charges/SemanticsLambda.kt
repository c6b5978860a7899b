package app.payment.charges

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * Casts p1 to I_2 and passes it to E_2.d; always returns Unit.
 */
class SemanticsLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as I_2
        E_2.d(receiver)
        return Unit
    }
}
