/*
 * Callback that passes a label and the incoming semantics receiver to E_2.i, with mode deciding
 * how the label is read.
 */
package app.sylerix

import java.io.Serializable
import kotlin.jvm.internal.Ref
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsLabelSetter(private val mode: Int, private val label: Serializable) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            // Modes 0 and 1 both cast label straight to a String.
            0 -> E_2.i(label as String, p1 as SemanticsPropertyReceiver)
            1 -> E_2.i(label as String, p1 as SemanticsPropertyReceiver)
            // The label is held in a mutable reference here
            else -> E_2.i((label as Ref.ObjectRef<*>).element as String, p1 as SemanticsPropertyReceiver)
        }
    }
}
