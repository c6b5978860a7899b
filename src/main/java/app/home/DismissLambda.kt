package app.home

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the given action.
internal class DismissLambda(private val action: () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * The launching scope is ignored; the action only needs to run on it.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        action()
    }
}
