package app.membership3

import app.changedelivery.ReturnToSenderViewModel
import app.support.FieldKey
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsLabelOrFocus(
    private val value: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Kinds 0 and 1 need a String value and a SemanticsPropertyReceiver argument; any other kind needs a
     * ReturnToSenderViewModel and a Boolean focus flag.
     */
    override fun invoke(argument: Any?): Unit = when (kind) {
        0 -> {
            val label = value as String
            SemanticsHelper.i(label, argument as SemanticsPropertyReceiver)
        }
        1 -> {
            val label = value as String
            SemanticsHelper.i(label, argument as SemanticsPropertyReceiver)
        }
        else -> {
            val viewModel = value as ReturnToSenderViewModel
            // Reports focus changes for the name field only.
            viewModel.onTextFieldFocusChanged(FieldKey.NAME, argument as Boolean)
        }
    }
}
