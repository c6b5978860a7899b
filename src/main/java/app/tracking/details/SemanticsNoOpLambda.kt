/*
 * A semantics block that leaves the receiver unchanged; every value of kind takes a branch that
 * does nothing.
 */
package app.tracking.details

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class SemanticsNoOpLambda(private val kind: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }
}
