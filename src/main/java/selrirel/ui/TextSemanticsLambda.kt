/*
 * Function object that applies its text to a semantics receiver by passing both to
 * SemanticsHelper.i.
 */
package selrirel.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TextSemanticsLambda(
    val text: String,
    val variant: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Both branches make the same call, so every variant value gives the same result.
        when (variant) {
            0 -> {
                SemanticsHelper.i(
                    text,
                    semantics,
                )
            }
            else -> {
                SemanticsHelper.i(
                    text,
                    semantics,
                )
            }
        }
    }
}
