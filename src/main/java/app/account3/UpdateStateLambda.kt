/*
 * Stores the value returned by the repository's saveRecord in the view model's isConsentShown
 * state.
 */
package app.account3

import kotlinx.coroutines.CoroutineScope

class UpdateStateLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shops = viewModel.repository.saveRecord()
        viewModel.isConsentShown.value = shops
    }
}
