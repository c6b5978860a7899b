/*
 * Writes the text given at construction into the content description of each semantics receiver it
 * is invoked on, replacing any earlier value.
 */
package app.payment.charges

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class TextSemanticsLambda(
    val text: String,
    val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = text
    }
}
