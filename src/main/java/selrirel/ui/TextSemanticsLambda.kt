package selrirel.ui

import app.support.SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
class TextSemanticsLambda(
    val text: String,
    val variant: Int
) : Function1<SemanticsScope, Unit> {
    override fun invoke(semantics: SemanticsScope) {
        // Both branches set the same label, so the variant does not change the result.
        when (variant) {
            0 -> {
                SemanticsHelper.setLabel(
                    text,
                    semantics,
                )
            }
            else -> {
                SemanticsHelper.setLabel(
                    text,
                    semantics,
                )
            }
        }
    }
}
