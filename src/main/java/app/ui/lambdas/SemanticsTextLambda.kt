/*
 * A semantics block that hands the captured text and the receiver to o1.E_2.i, and every hint
 * value makes the same call.
 */
package app.ui.lambdas

class SemanticsTextLambda(
    private val text: String,
    private val hint: Int,
) : Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        when (hint) {
            0 -> o1.E_2.i(text, semantics)
            1 -> o1.E_2.i(text, semantics)
            else -> o1.E_2.i(text, semantics)
        }
    }
}
