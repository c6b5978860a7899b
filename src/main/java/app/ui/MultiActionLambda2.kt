package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import o1.E_2

class MultiActionLambda2(
    private val kind: Int
) : (Any?) -> Unit {

    // kind 0 applies a semantics property; any other kind only takes a Boolean and ignores it
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> E_2.d(p1 as SemanticsPropertyReceiver)
            else -> p1 as Boolean
        }
    }

}
