package app.shipping

import androidx.compose.material3.SnackbarDuration
// Callback that ignores all of its arguments.
class UnusedArgsLambda : (String, SnackbarDuration, String) -> Unit {

    /**
     * Fits anywhere a three-argument callback is required but no action is wanted.
     */
    override fun invoke(first: String, second: SnackbarDuration, third: String) {
    }
}
