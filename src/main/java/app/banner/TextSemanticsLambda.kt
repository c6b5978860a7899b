package app.banner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.SemanticsHelper

internal class TextSemanticsLambda(
    private val text: String,
    private val mode: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    @Override
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Both branches call the same setter, so the mode value never changes what is written to
        // the semantics.
        when (mode) {
            0 -> SemanticsHelper.setText(text, scope)
            else -> SemanticsHelper.setText(text, scope)
        }
    }
}
