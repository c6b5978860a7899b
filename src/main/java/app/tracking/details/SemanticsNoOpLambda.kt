package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Semantics block that makes no changes; every kind value behaves the same.
 */
internal class SemanticsNoOpLambda(private val kind: Int) : Function1<SemanticsScope, Unit> {
    override fun invoke(semantics: SemanticsScope) {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }
}
