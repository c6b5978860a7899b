/*
 * Casts the argument to SemanticsPropertyReceiver before branching, so even the no-op variant 0
 * throws on another type; variants 1 and above pass the receiver to E_2.
 */
package app.ui2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit
import kotlin.jvm.functions.Function1
import o1.E_2

class SemanticsLambda(val variant: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit {
        val receiver = p0 as SemanticsPropertyReceiver
        when (variant) {
            0 -> Unit
            1 -> E_2.d(receiver)
            else -> E_2.i("", receiver)
        }
    }
}
