/*
 * Assigns the stored string as the test tag of the semantics receiver, so an instance can be
 * passed wherever a semantics block is expected; every kind value sets that same tag.
 */
package app.account4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class TestTagSemantics(private val testTag: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(mod: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> {
                mod.testTag = this.testTag
            }

            else -> {
                mod.testTag = this.testTag
            }
        }
    }
}
