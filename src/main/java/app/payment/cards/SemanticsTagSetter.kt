package app.payment.cards

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Semantics block that applies [tag] to the node; every [variant] does the same.
 */
internal class SemanticsTagSetter(private val tag: String, private val variant: Int) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticNode: SemanticsPropertyReceiver) {
        // Every branch makes the same call, so the value of variant never changes the result.
        when (variant) {
            0 -> o1.E_2.i(tag, semanticNode)
            1 -> o1.E_2.i(tag, semanticNode)
            else -> o1.E_2.i(tag, semanticNode)
        }
    }
}
