package app.ship.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import claims.details.ui.SemanticsHelper

/**
 * Semantics block that applies [tag] to the receiver; every [variant] does the same.
 */
class SemanticsTagLambda2(
    private val tag: String,
    private val variant: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Both branches apply the same tag, so variant has no effect on the result.
        when (variant) {
            0 -> SemanticsHelper.setTag(tag, receiver)
            else -> SemanticsHelper.setTag(tag, receiver)
        }
    }
}
