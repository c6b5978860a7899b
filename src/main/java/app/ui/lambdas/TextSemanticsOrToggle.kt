package app.ui.lambdas

/**
 * Multi-purpose lambda that either sets semantics text or updates a text node flag.
 *
 * @param semantics Captured object (String or text node)
 * @param type Operation type (0 = set text, 1 = set text alt, other = update node flag)
 */
class TextSemanticsOrToggle(
    val semantics: Any,
    val type: Int
) : (Any?) -> Any? {

    /**
     * For types 0 and 1 the captured object must be a String; for any other type it must be a y0.m
     * node.
     */
    override fun invoke(scope: Any?): Any {
        return when (type) {
            0 -> setTextSemantics(scope)
            1 -> setTextSemanticsAlt(scope)
            else -> handleToggleChange(scope)
        }
    }

    /**
     * Sets text semantics for a scope.
     *
     * Input: scope (o1.I_2)
     * Semantics: String (text to set)
     */
    private fun setTextSemantics(scope: Any?): Any {
        val text = semantics as String
        val semanticsScope = scope as androidx.compose.ui.semantics.SemanticsPropertyReceiver

        // Types 0 and 1 behave identically.
        o1.E_2.i(text, semanticsScope)
        return Unit
    }

    /**
     * Sets text semantics for a scope (alternative version).
     * Same as setTextSemantics but called at different location.
     *
     * Input: scope (o1.I_2)
     * Semantics: String (text to set)
     */
    private fun setTextSemanticsAlt(scope: Any?): Any {
        val text = semantics as String
        val semanticsScope = scope as androidx.compose.ui.semantics.SemanticsPropertyReceiver

        o1.E_2.i(text, semanticsScope)
        return Unit
    }

    /**
     * Updates the flag of the node's substitution state and invalidates the node.
     * Returns false when the node has no substitution state.
     *
     * Input: newState (Boolean)
     * Semantics: text node
     */
    private fun handleToggleChange(newState: Any?): Any {
        // The captured node is cast before the input, so a wrong node type fails first.
        val toggleableNode = semantics as y0.m
        val isChecked = newState as Boolean

        val toggleSemantics = toggleableNode.l
        // Returns false with no invalidation when l is null; nothing creates the state here.
        if (toggleSemantics == null) {
            return false
        }

        // The flag is written even when unchanged, and the node is still invalidated.
        toggleSemantics.c = isChecked

        // These three calls are the same as in the text handler and run only when l exists.
        h1.w0_2.a(toggleableNode)
        h1.i_2.f(toggleableNode).`invalidateMeasurements$ui_release`()
        h1.r_2.a(toggleableNode)

        return true
    }
}
