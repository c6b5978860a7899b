package app.terms

import androidx.compose.material3.SheetState as j6_2
/**
 * Suspending wrapper that only calls show on the given state.
 */
class LoginCoroutine(val state: j6_2) {

    suspend fun run() {
        state.show()
    }
}
