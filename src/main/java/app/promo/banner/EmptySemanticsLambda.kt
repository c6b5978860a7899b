package app.promo.banner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Passes no semantics where a semantics block is required.
 */
class EmptySemanticsLambda : (SemanticsScope) -> Unit {
    override fun invoke(scope: SemanticsScope) = Unit
}
