package app.droplocation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.ui.state.ButtonText

/**
 * Semantics block that sets the content description: kinds 0 to 3 take [value] as a string,
 * any other kind takes the text of a [ButtonText].
 */
class ContentDescriptionLambda(
    val value: Any,
    val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The cast depends on kind. A kind from 0 to 3 with a value that is not a String, or any other
     * kind with a value that is not a ButtonText, throws ClassCastException when invoked.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Kinds 0 to 3 behave the same; only the value type differs between them and the else
        // branch.
        when (kind) {
            0 -> receiver.contentDescription = value as String
            1 -> receiver.contentDescription = value as String
            2 -> receiver.contentDescription = value as String
            3 -> receiver.contentDescription = value as String
            else -> receiver.contentDescription = (value as ButtonText).text
        }
    }
}
