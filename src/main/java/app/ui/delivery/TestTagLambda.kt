package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Applies the captured text to the semantics receiver; every variant does the same.
internal class TestTagLambda(
    private val resId: String,
    private val arity: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Both arity branches make the same call, so the arity value never changes behaviour here.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) {
        when (arity) {
            0 -> o1.E_2.i(resId, p1)
            else -> o1.E_2.i(resId, p1)
        }
    }
}
