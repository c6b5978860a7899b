package app.preferences.ui

import androidx.compose.material3.SheetState as j6_2
class AwaitStateCoroutine(
    private val state: j6_2
) {
    /**
     * Suspends until the call on state returns.
     */
    suspend operator fun invoke() {
        state.show()
    }
}
