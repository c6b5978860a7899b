package app.brineren

import o1.F_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * Semantics block applied to the driver instruction content.
 */
class SemanticsInit : Function1<I_2, Unit> {
    /**
     * Applies F_2.a to the given scope; returns nothing.
     */
    override fun invoke(semanticsScope: I_2) {
        F_2.a(semanticsScope)
    }
}
