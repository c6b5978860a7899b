package app.pass

import androidx.compose.material3.SheetState as j6_2
class ObserveStateAction(val state: j6_2) {
    /**
     * Suspends until state.hide() returns and discards its result.
     */
    suspend fun invoke() {
        (state.hide())
    }
}
