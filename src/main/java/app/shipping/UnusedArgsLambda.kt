package app.shipping

import androidx.compose.material3.SnackbarDuration as n6_2
// Callback that ignores all of its arguments.
class UnusedArgsLambda : (String, n6_2, String) -> Unit {

    /**
     * Fits anywhere a three-argument callback is required but no action is wanted.
     */
    override fun invoke(first: String, second: n6_2, third: String) {
    }
}
