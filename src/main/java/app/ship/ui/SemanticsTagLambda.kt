package app.ship.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.SemanticsHelper

/**
 * Semantics block that applies [tag] to the receiver; every [variant] does the same.
 */
class SemanticsTagLambda(
    private val tag: String,
    private val variant: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Every branch applies the same tag, so the value of variant never changes the result.
        when (variant) {
            0 -> SemanticsHelper.setTag(tag, receiver)
            1 -> SemanticsHelper.setTag(tag, receiver)
            else -> SemanticsHelper.setTag(tag, receiver)
        }
    }
}
