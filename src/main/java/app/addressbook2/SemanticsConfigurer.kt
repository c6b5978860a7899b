package app.addressbook2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

/**
 * Semantics block with a fixed behaviour, ignoring any captured state.
 */
class SemanticsConfigurer : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit = E_2.e(receiver)
}
