/*
 * Semantics block object whose every call hands the stored tag and the receiver to o1.E_2.i.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private class TestTagSemantics2(
    private val variant: Int,
    private val tag: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) { o1.E_2.i(tag, p1) }
}
