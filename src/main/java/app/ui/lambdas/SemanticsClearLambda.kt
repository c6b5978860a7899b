package app.ui.lambdas

/**
 * Multi-purpose semantics lambda.
 *
 * @param type 0 = semantics update, 1 = text no-op, other = draw content
 */
class SemanticsClearLambda(
    val type: Int
) : (Any?) -> Any? {

    /**
     * Types 1 and above do not touch semantics; type 1 only checks that the input is a String.
     */
    override fun invoke(input: Any?): Any {
        return when (type) {
            0 -> clearSemantics(input)
            1 -> {
                val text = input as String
                Unit
            }
            else -> setupDraw(input)
        }
    }

    /** Applies o1.E_2.d to the semantics receiver. */
    private fun clearSemantics(scope: Any?): Any {
        val semanticsScope = scope as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        o1.E_2.d(semanticsScope)
        return Unit
    }

    /** Calls x1() on the draw scope. */
    private fun setupDraw(args: Any?): Any {
        // A non-draw-scope input throws ClassCastException before x1 runs.
        val drawScope = args as androidx.compose.ui.graphics.drawscope.ContentDrawScope
        drawScope.drawContent()
        return Unit
    }
}
