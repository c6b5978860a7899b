/*
 * Returns false at once outside selection mode; otherwise returns HomeViewModel.checkFlag for this
 * view model.
 */
package app.account3

import kotlinx.coroutines.CoroutineScope

class FlagCheckLambda(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val selectionMode = viewModel.isSelectionMode.value
        if (!selectionMode) {
            return false
        }
        return HomeViewModel.checkFlag(viewModel)
    }
}
