/*
 * Semantics block that applies a test tag to a receiver wherever a function-typed semantics lambda
 * is expected.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class TestTagSemantics(
    private val testTag: String,
    private val variant: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Every variant, including values outside 0 to 2, makes the same call.
        when (variant) {
            0 -> E_2.i(testTag, scope)
            1 -> E_2.i(testTag, scope)
            2 -> E_2.i(testTag, scope)
            else -> E_2.i(testTag, scope)
        }
    }
}
