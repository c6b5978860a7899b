package claims.details.ui

import androidx.compose.material3.SnackbarDuration as n6_2
/**
 * Accepts three arguments and does nothing, for callers that require a callback.
 */
class NoOpStringMatcher : Function3<String, n6_2, String, Unit> {
    override fun invoke(
        p1: String,
        p2: n6_2,
        p3: String,
    ) {
        // Intentionally ignores all arguments.
    }
}
