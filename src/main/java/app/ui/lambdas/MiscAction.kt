package app.ui.lambdas

import app.navigation.PopUpToBuilder
import app.semantics.SemanticsHelper
import app.semantics.SemanticsScope

/**
 * The id picks the behaviour. Ids 2 and above all describe a SemanticsScope.
 */
class MiscAction(private val id: Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (id) {
            0 -> (p1 as PopUpToBuilder).apply { inclusive = true }
            // This only casts and has no other effect.
            1 -> (p1 as String)
            2 -> (p1 as SemanticsScope).apply {
                SemanticsHelper.describe(this)
            }

            else -> (p1 as SemanticsScope).apply {
                SemanticsHelper.describe(this)
            }
        }
    }
}
