package app.membership3

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class SemanticsTextLambda(
    val text: String,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Both kinds do the same thing; p1 is cast before dispatch, so a non-SemanticsPropertyReceiver argument fails for
     * every kind.
     */
    override fun invoke(p1: Any?): Any? {
        val semanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
        when (kind) {
            0 -> {
                E_2.i(this.text, semanticsPropertyReceiver)
            }
            else -> {
                E_2.i(this.text, semanticsPropertyReceiver)
            }
        }
        return Unit
    }
}
