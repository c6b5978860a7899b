package app.ui.lambdas

/**
 * Multi-purpose lambda for miscellaneous UI callbacks.
 *
 * @param type Operation type (0 = semantics, 1 = long value, 2 = focus, other = popUpTo inclusive)
 */
class MiscUiCallback(
    val type: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts the input to its own type, so the type code must match what the caller
     * passes.
     */
    override fun invoke(input: Any?): Any {
        return when (type) {
            0 -> handleSemantics(input)
            1 -> handleLongValue(input)
            2 -> handleFocusInput(input)
            else -> setPopUpToInclusive(input)
        }
    }

    /** Accepts the semantics receiver without changes. */
    private fun handleSemantics(input: Any?): Any {
        // The cast only checks the type; a mismatch throws, and nothing else happens.
        val semanticsScope = input as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        return Unit
    }

    /** Accepts a Long value without using it. */
    private fun handleLongValue(input: Any?): Any {
        val timestamp = input as Long
        return Unit
    }

    /** Accepts the focus input without using it. */
    private fun handleFocusInput(input: Any?): Any {
        val ignored = input as androidx.compose.ui.focus.FocusState
        return Unit
    }

    /** Sets the popUpTo inclusive flag to true. */
    private fun setPopUpToInclusive(input: Any?): Any {
        // Sets inclusive so the popUpTo destination itself is also removed from the back stack.
        val popUpTo = input as androidx.navigation.PopUpToBuilder
        popUpTo.inclusive = true
        return Unit
    }
}
