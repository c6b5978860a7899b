/*
 * Variants 0 to 2 pass the captured string and the receiver to SemanticsHelper.i and return Unit;
 * any other variant casts captured to d_2 and returns a Float taken from the height of d(),
 * ignoring the argument.
 */
package app.sylerix

import com.swmansion.rnscreens.d_2
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsHeightLambda(val captured: Any?, val variant: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (variant) {
            0 -> {
                SemanticsHelper.i(captured as String, arg as SemanticsPropertyReceiver)
                return Unit
            }
            1 -> {
                SemanticsHelper.i(captured as String, arg as SemanticsPropertyReceiver)
                return Unit
            }
            2 -> {
                SemanticsHelper.i(captured as String, arg as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                // Height of the screen's view, independent of the argument.
                val screen = captured as d_2
                // The Float comes back as Any?, so callers must cast it.
                return screen.d().height.toFloat()
            }
        }
    }
}
