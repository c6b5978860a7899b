/*
 * A function object for Compose semantics blocks: calling it with a SemanticsPropertyReceiver
 * passes its stored string and that receiver to E_2.i.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class SemanticsTagLambda(private val str:String, private val variant:Int):Function1<SemanticsPropertyReceiver,Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> { E_2.i(str, semantics) }
            1 -> { E_2.i(str, semantics) }
            else -> { E_2.i(str, semantics) }
        }
    }
}
