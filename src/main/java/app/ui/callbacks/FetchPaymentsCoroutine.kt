/*
 * Calls the owner's refresh and suspends until the Job it returns completes.
 */
package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope

internal class FetchPaymentsCoroutine(private val owner: WelviNixSubmitter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.refresh().join()
    }
}
