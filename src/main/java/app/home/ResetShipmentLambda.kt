/*
 * Dismisses the What's New banner through the view model when invoked, ignoring the passed
 * coroutine scope.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import app.account3.HomeViewModel

class ResetShipmentLambda(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        dismissWhatsNewBanner(viewModel)
    }
}
