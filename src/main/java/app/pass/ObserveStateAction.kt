package app.pass

import androidx.compose.material3.SheetState
class ObserveStateAction(val state: SheetState) {
    /**
     * Suspends until state.hide() returns and discards its result.
     */
    suspend fun invoke() {
        (state.hide())
    }
}
