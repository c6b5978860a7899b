/*
 * Semantics block that passes its stored testTag and the receiver to o1.E_2.i.
 */
package createclaim.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TestTagSemantics2(val testTag: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        o1.E_2.i(testTag, scope)
    }
}
