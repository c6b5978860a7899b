/*
 * Function object for semantics blocks, branching on kind as 0, 1 or any other value, where every
 * branch passes value and the receiver to E_2.i.
 */
package app.autorenew

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class SemanticsTagSetterMulti(private val value: String, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        when(kind) {
            0 -> {
                E_2.i(value, semantics)
            }
            1 -> {
                E_2.i(value, semantics)
            }
            else -> {
                E_2.i(value, semantics)
            }
        }
    }
}
