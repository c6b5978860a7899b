package app.synorio

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class StateResetLambda(
    private val state: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Runs only the show() call on the captured state and ignores the scope.
        state.show()
    }
}
