package app.compose.screens

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
/**
 * Runs the worker's popBackStack() when invoked; the coroutine scope argument is ignored.
 */
class CoroutineRunner(private val worker: NavHostController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { worker.popBackStack() }
}
