package app.changedelivery.ui2

import androidx.compose.material3.SnackbarDuration as n6_2
/**
 * Accepts all three arguments and ignores them, for callers that must supply a callback.
 */
class NoOpTriConsumer : Function3<String, n6_2, String, Unit> {
    override fun invoke(first: String, second: n6_2, third: String) {
        // Do nothing
    }
}
