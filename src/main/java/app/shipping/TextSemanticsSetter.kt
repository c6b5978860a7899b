/*
 * Sets a node's content description from text. Variant 0 first passes it through
 * AutomationStrings.joinWithUnderscore, and any other variant uses the text unchanged.
 */
package app.shipping

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.support.AutomationStrings

class TextSemanticsSetter(val text: String, val variant: Int) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> receiver.contentDescription = AutomationStrings.joinWithUnderscore(text)
            else -> receiver.contentDescription = text
        }
    }
}
