/*
 * Shows the given sheet state and suspends until show completes.
 */
package createclaim.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SuspendingActionLambda(
    private val viewModel: SheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.show()
    }
}
