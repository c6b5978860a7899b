package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import semantics.SemanticsHelper
import semantics.SemanticsHelper2

internal class SemanticsAction2(
    val mode: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Mode 0 applies flags and mode 1 clears semantics. Any other mode does nothing.
        when (mode) {
            0 -> SemanticsHelper2.applyFlags(p1)
            1 -> SemanticsHelper.clearSemantics(p1)
            else -> {}
        }
    }
}
