/*
 * A semantics lambda that holds a text and a tag and, when run, passes the text together with the
 * receiver to E_2.i.
 */
package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

internal class SemanticsTextBlock(
    private val text: String,
    private val tag: Int
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (tag) {
            0 -> E_2.i(text, semantics)
            else -> {
                E_2.i(text, semantics)
            }
        }
    }
}
