/*
 * Semantics block that copies the captured description into the receiver's content description;
 * every variant value takes the same branch, so the variant does not change the result.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics block that sets [description] as the content description.
 */
class TextSemanticsHandler(
    private val description: String,
    private val variant: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> receiver.contentDescription = description
            else -> receiver.contentDescription = description
        }
    }
}
