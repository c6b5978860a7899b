package app.ship.menu

import androidx.compose.material3.SnackbarDuration

/**
 * No-op callback that ignores all three of its arguments.
 */
class UnusedArgsNoOpLambda : (String, SnackbarDuration, String) -> Unit {
    /**
     * Fits any callback slot of this shape where nothing should happen.
     */
    override fun invoke(p1: String, p2: SnackbarDuration, p3: String) {
        // Intentionally empty
    }
}
