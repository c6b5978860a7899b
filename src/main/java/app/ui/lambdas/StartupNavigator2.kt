package app.ui.lambdas

import com.galberio.mobile.android.navigation.destination.StartUpDestination

/**
 * Dispatches on kind: 0 navigates, 1 and 2 only type-check their input, and any other value
 * returns an empty label.
 */
class StartupNavigator2(
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> handleNavigation(input)
            1 -> {
                // No operation
                val semanticsScope = input as androidx.compose.ui.semantics.SemanticsPropertyReceiver
                Unit
            }
            2 -> handleStateChange(input)
            else -> handleScreenRegistration(input)
        }
    }

    /** Navigates to StartupScreen. */
    private fun handleNavigation(input: Any?): Any {
        // SemanticsBoolLambda(0) sets inclusive, so the popped-to entry is removed as well.
        val builder = input as androidx.navigation.NavOptionsBuilder
        builder.popUpTo(
            StartUpDestination.StartupScreen
        ) {
            SemanticsBoolLambda(0)(this)
        }
        return Unit
    }

    /** Accepts the input value without using it. */
    private fun handleStateChange(input: Any?): Any {
        // The cast is only a type check; the state is not used.
        val newState = input as androidx.compose.ui.text.input.TextFieldValue
        return Unit
    }

    /** Returns an empty string. */
    private fun handleScreenRegistration(input: Any?): Any {
        // The cast is only a type check; the label is always "".
        val composable = input as ug.a_2
        return ""
    }
}
