package app.ui.lambdas

/**
 * Multi-purpose lambda for setting semantics description text.
 *
 * @param text Text to set in semantics
 * @param type Operation type (0 or other)
 */
class SemanticsTextSetLambda(
    val text: String,
    val type: Int
) : (Any?) -> Any? {

    /**
     * Both type branches set the same captured text in the same way.
     */
    override fun invoke(input: Any?): Any {
        val semanticScope = input as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        return when (type) {
            0 -> setStartOptionsSemantics(semanticScope)
            else -> setCableOptionsSemantics(semanticScope)
        }
    }

    /** Sets the semantics text to the captured text. */
    private fun setStartOptionsSemantics(scope: androidx.compose.ui.semantics.SemanticsPropertyReceiver): Any {
        val description = text
        // The text is captured at construction, so later changes to the source do not reach it.
        o1.E_2.i(description, scope)
        return Unit
    }

    /** Sets the semantics text to the captured text. */
    private fun setCableOptionsSemantics(scope: androidx.compose.ui.semantics.SemanticsPropertyReceiver): Any {
        val description = text
        o1.E_2.i(description, scope)
        return Unit
    }
}
