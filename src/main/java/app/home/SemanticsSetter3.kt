/*
 * Works as a semantics lambda chosen by $id: id 0 marks the node as a heading, and any other id
 * leaves it unchanged.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading

class SemanticsSetter3(@JvmField val `$id`: Int) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p0: SemanticsPropertyReceiver) {
        return when (`$id`) {
            0 -> {
                p0.heading()
            }
            else -> {
                Unit
            }
        }
    }
}
