package app.signup3

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
class SemanticsTextSetter(
    val text: String,
) : Function1<I_2, Unit> {
    /**
     * Writes the captured text into the semantics receiver.
     */
    override fun invoke(p1: I_2): Unit {
        E_2.i(text, p1)
        return Unit
    }
}
