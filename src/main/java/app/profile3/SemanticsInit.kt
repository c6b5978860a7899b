package app.profile3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.F_2

/**
 * A semantics block passed as a function object; invoking it hands the receiver straight to F_2.a.
 */
class SemanticsInit : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        F_2.a(receiver)
    }
}
