package app.terms

import androidx.compose.material3.SheetState
/**
 * Suspending wrapper that only calls show on the given state.
 */
class LoginCoroutine(val state: SheetState) {

    suspend fun run() {
        state.show()
    }
}
