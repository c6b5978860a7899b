package app.ui.lambdas

/**
 * Multi-purpose lambda for navigation and semantics.
 *
 * @param type Operation type (0 = navigate inclusive, 1 = empty semantics text, other = boolean no-op)
 */
class SemanticsBoolLambda(
    val type: Int
) : (Any?) -> Any? {

    /**
     * Any type other than 0 or 1 only checks that the input is a Boolean.
     */
    override fun invoke(input: Any?): Any {
        return when (type) {
            0 -> navigateInclusive(input)
            1 -> clearSemanticsText(input)
            else -> handleBoolean(input)
        }
    }

    /**
     * Sets navigation popUpTo inclusive to true.
     */
    private fun navigateInclusive(input: Any?): Any {
        val navBuilder = input as androidx.navigation.PopUpToBuilder
        navBuilder.inclusive = true
        return Unit
    }

    /**
     * Sets the semantics text to an empty string.
     */
    private fun clearSemanticsText(input: Any?): Any {
        val scope = input as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        // An empty string is set rather than skipping the call, which overrides any earlier text.
        o1.E_2.i("", scope)
        return Unit
    }

    /**
     * Accepts a Boolean value without using it.
     */
    private fun handleBoolean(input: Any?): Any {
        val consentGiven = input as Boolean
        return Unit
    }
}
