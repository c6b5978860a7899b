/*
 * When invoked, passes its key to the repository's updateSetting and does nothing else.
 */
package app.account3

import kotlinx.coroutines.CoroutineScope

class DeleteLambda(private val viewModel: HomeViewModel, private val key: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.updateSetting(key)
    }
}
