/*
 * Semantics block that passes testTag and the receiver to o1.E_2.i; mode 0 and every other mode
 * make the same call.
 */
package app.dallenor.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsTagSetterByMode(
    private val testTag: String,
    private val mode: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (mode) {
            0 -> o1.E_2.i(testTag, semantics)
            else -> o1.E_2.i(testTag, semantics)
        }
    }
}
