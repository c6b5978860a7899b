/*
 * Function object for a semantics block: when invoked, it sets the receiver's contentDescription
 * to the text captured at construction.
 */
package address.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SemanticsContentDescription(private val text2: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = this.text2
    }
}
