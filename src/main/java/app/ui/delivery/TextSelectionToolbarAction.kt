/*
 * Callback whose kind chooses how captured is used. Kind 0 runs assertScreenState on the semantics
 * receiver, and kinds 1 and 2 pass captured to SemanticsHelper.i. Other kinds pass None or Cursor
 * to the captured TextFieldSelectionState.
 */
package app.ui.delivery

import claims.details.ui.assertScreenState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class TextSelectionToolbarAction(
    captured: Any,
    val kind: Int,
) : (Any?) -> Unit {
    val captured: Any = captured
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> assertScreenState(p1 as SemanticsPropertyReceiver, "\$this\$semantics", p1, captured as String, p1)
            1, 2 -> SemanticsHelper.i(captured as String, p1 as SemanticsPropertyReceiver)
            else -> {
                val selectionState = captured as TextFieldSelectionState
                val value = selectionState.t.value as TextToolbarState
                val state = TextToolbarState.Cursor
                // When the current value equals Cursor, None is passed to v; any other value leads
                // to Cursor being passed, so repeated calls alternate.
                selectionState.v(if (value == state) TextToolbarState.None else state)
            }
        }
    }
}
