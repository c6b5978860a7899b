/*
 * Passes the semantics receiver straight to E_2.d, so an instance can be used wherever a
 * SemanticsPropertyReceiver lambda is expected.
 */
package app.shipping.address

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class SemanticsConfigurator : Function1<SemanticsPropertyReceiver, Unit> {

    override   fun invoke(receiver: SemanticsPropertyReceiver) {
        E_2.d(receiver)
    }

}
