/*
 * Implements a three-argument callback taking a message, a SnackbarDuration and a string, and
 * ignores every call.
 */
package app.changedelivery.ui2

import androidx.compose.material3.SnackbarDuration
class NoOpTriConsumer : Function3<String, SnackbarDuration, String, Unit> {
    override fun invoke(first: String, second: SnackbarDuration, third: String) {
        // Do nothing
    }
}
