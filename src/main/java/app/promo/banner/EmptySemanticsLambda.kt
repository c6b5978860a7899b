/*
 * A semantics block that leaves its receiver untouched.
 */
package app.promo.banner

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class EmptySemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) = Unit
}
