package app.synorio

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class StateResetLambdaK(
    private val state: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Calls show() on the state, the same call made by StateResetLambda.
        state.show()
    }
}
