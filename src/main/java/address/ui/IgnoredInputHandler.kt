package address.ui

import androidx.compose.material3.SnackbarDuration as n6_2
/**
 * Accepts input callbacks and deliberately does nothing with them.
 */
class IgnoredInputHandler : (String, n6_2, String) -> Unit {
    override fun invoke(message: String, type: n6_2, label: String) {
        // Input ignored
    }
}
