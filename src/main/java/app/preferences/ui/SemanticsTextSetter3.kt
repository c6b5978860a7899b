/*
 * Semantics block object: each call passes its stored tag and the receiving semantics scope to
 * o1.E_2.i.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private class SemanticsTextSetter3(
    private val kind: Int,
    private val tag: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        o1.E_2.i(tag, p1)
    }
}
