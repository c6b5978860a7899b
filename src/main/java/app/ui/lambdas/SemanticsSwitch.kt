package app.ui.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.assertScreenState
import semantics.SemanticsHelper

internal class SemanticsSwitch(
    val text: String,
    val mode: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(p1: SemanticsPropertyReceiver) {
        // Mode 1 asserts the screen state and mode 3 sets a description. Every other mode,
        // including unknown ones, sets text.
        when (mode) {
            0 -> SemanticsHelper.applyText(text, p1)
            1 -> p1.assertScreenState(
                text
            )

            2 -> SemanticsHelper.applyText(text, p1)
            3 -> SemanticsHelper.applyDescription(
                p1,
                text
            )

            4 -> SemanticsHelper.applyText(text, p1)
            else -> SemanticsHelper.applyText(text, p1)
        }
    }
}
