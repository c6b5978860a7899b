package app.compose.screens

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController as NavController2
/**
 * Runs the worker's popBackStack() when invoked; the coroutine scope argument is ignored.
 */
class CoroutineRunner(private val worker: NavController2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { worker.popBackStack() }
}
