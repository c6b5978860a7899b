package app.payment.cards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics block that sets [description] as the content description.
 * Every [kind] does the same.
 */
class ContentDescriptionSemantics(
    @JvmField val description: String,
    @JvmField val kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The same description is set whatever kind holds, so callers may pass any value there.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) = with(p1) {
        contentDescription = description
    }
}
