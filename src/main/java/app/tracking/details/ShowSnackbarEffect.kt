package app.tracking.details

import androidx.compose.material3.SheetState as j6_2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends in the host state until its call returns.
 */
class ShowSnackbarEffect(
    val snackbarHostState: j6_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.hide()
    }
}
