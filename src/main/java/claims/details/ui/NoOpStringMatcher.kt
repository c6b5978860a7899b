/*
 * Accepts a string, a snackbar duration and another string, and does nothing with them.
 */
package claims.details.ui

import androidx.compose.material3.SnackbarDuration
class NoOpStringMatcher : Function3<String, SnackbarDuration, String, Unit> {
    override fun invoke(
        p1: String,
        p2: SnackbarDuration,
        p3: String,
    ) {
        // Intentionally ignores all arguments.
    }
}
