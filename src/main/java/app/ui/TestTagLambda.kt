/*
 * Semantics block that sets the receiver's testTag to outlinedButtonTag. Each variant value,
 * including unlisted ones, gives the same result, so variant has no effect on the tag.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class TestTagLambda(
    val outlinedButtonTag: String,
    val variant: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> {
                p1.testTag = outlinedButtonTag
            }

            1 -> {
                p1.testTag = outlinedButtonTag
            }

            else -> {
                p1.testTag = outlinedButtonTag
            }
        }
    }

}
