package app.signup3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.AutomationStrings
import o1.E_2
import androidx.compose.ui.semantics.testTagsAsResourceId

class ContentDescriptionSemantics(
    val contentDescription: String,
    val mode: Int
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Mode 0 sets the text as given; any other mode joins it with underscores and also
     * sets testTagsAsResourceId on the same receiver.
     */
    override fun invoke(block: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> E_2.i(contentDescription, block)
            else -> {
                E_2.i(AutomationStrings.joinWithUnderscore(contentDescription), block)
                block.testTagsAsResourceId = true
            }
        }
    }
}
