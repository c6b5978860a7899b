/*
 * A semantics callback for Compose modifiers that applies one of two helpers, chosen by its
 * integer type.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsBlock(
    private val type: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(sem: SemanticsPropertyReceiver) {
        when (this.type) {
            0 -> SemanticsHelper2.applyTo(sem)
            else -> SemanticsHelper.setText("", sem)
        }
    }
}
